/*
 * Handles a close event at most once, using single-element arrays as mutable cells shared with
 * whoever created the listener. The first call sets the opened flag, runs the stored close
 * callback, schedules a CloseTask for the current transport on the event thread, and clears the
 * transport slot. Every later call returns at once because the flag is already set.
 */
package engine;

public final class CloseOnceListener implements io.socket.emitter.Emitter.Listener {

    public final boolean[] opened;
    public final Runnable[] onCloseCallbacks;
    public final Transport[] transports;

    public CloseOnceListener(boolean[] opened, Runnable[] onCloseCallbacks, Transport[] transports) {
        this.opened = opened;
        this.onCloseCallbacks = onCloseCallbacks;
        this.transports = transports;
    }

    @Override
    public final void call(Object... args) {
        // The flag makes this body run at most once across repeated close events.
        if (opened[0]) return;

        opened[0] = true;
        onCloseCallbacks[0].run();
        Transport[] transportArr = transports;
        io.socket.thread.EventThread.exec(new CloseTask(transportArr[0]));
        // CloseTask already holds the transport reference, so clearing the shared slot does not
        // stop the scheduled close.
        transportArr[0] = null;
    }
}
