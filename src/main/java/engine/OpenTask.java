/*
 * Starts a transport only when its readyState is CLOSED or not yet set. It marks the transport
 * OPENING and then calls doOpen. In OPENING, OPEN or PAUSED it does nothing.
 */
package engine;

public final class OpenTask implements Runnable {

    public final Transport transport;

    public OpenTask(Transport transport) {
        this.transport = transport;
    }

    @Override
    public final void run() {
        Transport transport = this.transport;
        Transport.ReadyState readystate = transport.readyState;
        if (readystate == Transport.ReadyState.CLOSED || readystate == null) {
            // The state is set before doOpen, so a second OpenTask run while the open is in
            // progress finds OPENING and skips.
            transport.readyState = Transport.ReadyState.OPENING;
            transport.doOpen();
        }
    }

}
