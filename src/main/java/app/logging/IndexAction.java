/*
 * Listener event that, when invoked, tells a PlaybackListener its volume changed and then reports
 * the stored window index.
 */
package app.logging;

public final class IndexAction implements androidx.media3.common.util.ListenerSet.Event {
    public final int index;

    public IndexAction(int index, androidx.media3.common.Player.PositionInfo oldPosition, androidx.media3.common.Player.PositionInfo newPosition, PlaybackListener.PositionInfo positionInfo) {
        this.index = index;
    }

    @Override
    public final void invoke(Object obj) {
        PlaybackListener listener = (PlaybackListener)obj;
        // Volume is reported before the index, so listeners see the two calls in that order.
        listener.onVolumeChanged();
        listener.onWindowIndexChanged(this.index);
    }
}
