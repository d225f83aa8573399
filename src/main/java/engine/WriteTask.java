/*
 * Runs a write of a packet array on a transport, requiring readyState to be OPEN. In any other
 * state, including OPENING, PAUSED, CLOSED or null, run throws a RuntimeException instead of
 * writing.
 */
package engine;

public final class WriteTask implements Runnable {

    public final io.socket.engineio.parser.Packet[] packets;
    public final Transport transport;

    public WriteTask(Transport transport, io.socket.engineio.parser.Packet[] packets) {
        this.transport = transport;
        this.packets = packets;
    }

    @Override
    public final void run() {
        Transport transport = this.transport;
        Transport.ReadyState readyState = transport.readyState;
        if (readyState != Transport.ReadyState.OPEN) {
            // Throwing, rather than silently skipping, means a write that runs too early fails
            // loudly and does not drop packets unnoticed.
            throw new RuntimeException("Transport not open");
        }
        transport.write(packets);
    }

}
