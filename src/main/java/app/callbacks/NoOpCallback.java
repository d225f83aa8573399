/*
 * Socket.IO acknowledgement callback that accepts any arguments and does nothing.
 */
package app.callbacks;

public final class NoOpCallback implements io.socket.client.Ack {

    @Override
    public final void call(Object[] objs) {
        // nothing
    }
}
