/*
 * Listener event that calls one PlaybackListener callback chosen by its mode: onTimelineChanged
 * for mode 0 and onPlayWhenReady otherwise.
 */
package app.logging;

public final class ModeAction implements androidx.media3.common.util.ListenerSet.Event {
    public final int mode;

    public ModeAction(PlaybackListener.PositionInfo positionInfo, boolean value, int group) {
        // The mode is always 1, so only the default branch is dispatched.
        this.mode = 1;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.mode) {
            case 0:
                ((PlaybackListener)obj).onTimelineChanged();
                break;
            default:
                ((PlaybackListener)obj).onPlayWhenReady();
        }

    }
}
