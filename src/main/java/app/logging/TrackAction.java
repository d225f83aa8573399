/*
 * Listener event holding a MediaBuffer that, for mode 0, reports suppressed playback and otherwise
 * passes the buffer to onTrackSelected.
 */
package app.logging;

public final class TrackAction implements androidx.media3.common.util.ListenerSet.Event {
    public final decoder.MediaBuffer item;
    public final int mode;

    public TrackAction(PlaybackListener.PositionInfo positionInfo, decoder.MediaBuffer value, int group) {
        this.mode = group;
        this.item = value;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.mode) {
            case 0:
                ((PlaybackListener)obj).onPlaybackSuppressed();
                break;
            default:
                ((PlaybackListener)obj).onTrackSelected(this.item);
        }

    }
}
