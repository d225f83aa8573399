/*
 * Reacts to a drain by removing, from the head of the socket's writeBuffer, the prevBufferLen
 * packets recorded as already sent. It then resets that count and, depending on whether packets
 * remain, either calls socket.a with "drain" or flushes again.
 */
package engine;

public final class DrainListener implements ck.a_2.a_3 {

    public final Socket socket;

    public DrainListener(Socket socket) {
        this.socket = socket;
    }

    @Override
    public final void call(Object... objects) {
        Socket socket = this.socket;
        // Example: with prevBufferLen 3 and 5 queued packets, the first 3 are polled, and flush
        // sends the remaining 2.
        for (int i = 0; i < socket.prevBufferLen; i++) {
            socket.writeBuffer.poll();
        }

        // The count is zeroed before flush so the next drain does not remove these packets a
        // second time.
        socket.prevBufferLen = 0;
        if (socket.writeBuffer.size() == 0) {
            socket.a("drain");
        } else {
            socket.flush();
        }
    }
}
