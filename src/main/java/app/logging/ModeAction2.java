/*
 * Listener event whose group argument picks a pair of PlaybackListener callbacks: mode 0 reports
 * seek completion then cleared cues, any other value reports a play-when-ready change then a state
 * reset.
 */
package app.logging;

public final class ModeAction2 implements androidx.media3.common.util.ListenerSet.Event {
    public final int mode;

    public ModeAction2(PlaybackListener.PositionInfo positionInfo, String value, long oldPos, long newPos, int group) {
        this.mode = group;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.mode) {
            case 0:
                ((PlaybackListener)obj).onSeekCompleted();
                ((PlaybackListener)obj).onCuesCleared();
                break;
            default:
                ((PlaybackListener)obj).onPlayWhenReadyChanged();
                ((PlaybackListener)obj).onPlayerStateReset();
        }

    }
}
