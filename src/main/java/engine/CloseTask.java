/*
 * Closes a transport on the event thread only if it is OPENING or OPEN. It then marks the
 * transport CLOSED and emits "close". In any other state, including CLOSED or null, it does
 * nothing, so running it twice emits "close" once.
 */
package engine;

public final class CloseTask implements Runnable {

    public final Transport transport;

    public CloseTask(Transport transport) {
        this.transport = transport;
    }

    @Override
    public final void run() {
        Transport transport = this.transport;
        Transport.ReadyState readyState = transport.readyState;
        if (readyState == Transport.ReadyState.OPENING || readyState == Transport.ReadyState.OPEN) {
            transport.doClose();
            // The state is set after doClose and before the emit, so "close" listeners already see
            // CLOSED.
            transport.readyState = Transport.ReadyState.CLOSED;
            transport.emit("close");
        }
    }

}
