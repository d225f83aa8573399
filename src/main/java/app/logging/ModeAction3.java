/*
 * Listener event that reports either a destroyed surface, for mode 0, or a forward seek, for any
 * other mode, to a PlaybackListener.
 */
package app.logging;

public final class ModeAction3 implements androidx.media3.common.util.ListenerSet.Event {
    public final int mode;

    public ModeAction3(PlaybackListener.PositionInfo positionInfo, int group) {this.mode = group;}

    @Override
    public final void invoke(Object obj) {
        // Negative values fall into the default branch as well.
        switch (this.mode) {
            case 0:
                ((PlaybackListener)obj).onSurfaceDestroyed();
                break;
            default:
                ((PlaybackListener)obj).onSeekForward();
        }

    }
}
