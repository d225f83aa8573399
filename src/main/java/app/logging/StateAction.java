/*
 * Listener event that reports a repeat mode change for mode 0 and the end of playback for any
 * other mode to a PlaybackListener.
 */
package app.logging;

public final class StateAction implements androidx.media3.common.util.ListenerSet.Event {
    public final int mode;

    public StateAction(PlaybackListener.PositionInfo positionInfo, source.LeverageClickAction event, source.ClassTypeWrapper eventInfo, int group) {
        this.mode = group;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.mode) {
            case 0:
                ((PlaybackListener)obj).onRepeatModeChanged();
                break;
            default:
                ((PlaybackListener)obj).onPlaybackEnded();
        }

    }
}
