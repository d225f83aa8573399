/*
 * Declares the playback callback interface that the listener events in this package call from
 * their invoke methods, along with two value types passed to it. EventSnapshot pairs a set of
 * event flags with the PositionInfo recorded for each flagged event, and PositionInfo captures one
 * playback position with its timelines, window indexes and media period ids. Both nested types are
 * final and their fields are final, so a snapshot or position is set only by its constructor.
 */
package app.logging;

import android.util.SparseArray;

import androidx.media3.common.util.Util;
import decoder.MediaBuffer;
import source.ClassTypeWrapper;
import source.MediaSource;

import java.util.Arrays;

public interface PlaybackListener {

    void onTimelineEmpty();

    void onSeekBack();

    void onPlaybackStateChanged();

    void onRepeatModeChanged();

    void onIsPlayingChanged();

    void onAudioUnderrun();

    void onSurfaceSizeChanged();

    void onTrackChangeRequested();

    void onLoadCompleted(ClassTypeWrapper loadEventInfo);

    @Deprecated
    void onFramesDropped();

    /**
     * Receives the player together with an EventSnapshot of all the events reported at once.
     */
    void onEventsChanged(androidx.media3.common.o_2 player, EventSnapshot events);

    void onLoadStarted();

    void onResumeRequested();

    void onCues();

    void onMetadataChanged();

    void onStaleSessionDetected();

    void onPlayerStateReset();

    void onRenderedFirstFrame();

    void onSeekForward();

    void onPlayerError(androidx.media3.common.PlaybackException error);

    void onPlaybackSuppressed();

    void onPlayerIdle();

    void onPlayerReady();

    void onSeekStarted();

    void onDrmKeysRemoved();

    void onDecoderInitialized();

    void onDrmSessionAcquired();

    @Deprecated
    void onPlaybackRestored();

    void onTracksChanged();

    void onPositionAdvanced(PositionInfo newPosition, int reason, long positionMs);

    @Deprecated
    void onPlayWhenReadyChanged();

    void onVideoSizeChanged(androidx.media3.common.x_2 videoSize);

    void onPlaybackParametersChanged();

    void onTrackSelected(MediaBuffer track);

    void onMediaItemTransition();

    void onPlayWhenReady();

    void onPositionDiscontinuity();

    void onWindowIndexChanged(int windowIndex);

    void onPauseRequested();

    @Deprecated
    void onSkipSilenceChanged();

    void onShuffleModeChanged();

    void onDisconnected();

    void onPlaybackEnded();

    void onBufferingStarted();

    void onAudioAttributesChanged();

    void onDrmSessionReleased();

    void onPlayerReleased();

    void onLoadError(PositionInfo position, ClassTypeWrapper loadEventInfo);

    void onStopped();

    void onDeviceVolumeChanged();

    @Deprecated
    void onAudioSessionIdChanged();

    void onMuteChanged();

    @Deprecated
    void onAudioDecoderReleased();

    void onEvent();

    void handleEvent();

    @Deprecated
    void onSeekCompleted();

    void onSurfaceDestroyed();

    void onBufferingEnded();

    @Deprecated
    void onStateChangedLegacy();

    void onTimelineChanged();

    void onRetryScheduled();

    @Deprecated
    void onVolumeChanged();

    void onCuesCleared();

    void onAvailableCommandsChanged();

    void onSessionReleased();

    @Deprecated
    void onSourceInfoRefreshed();

    void onTimelineRefreshed();

    void onLoadCanceled();

    @Deprecated
    void onControllerInfoChanged();

    /**
     * Pairs an event flag set with the PositionInfo of each flagged event.
     */
    final class EventSnapshot {

        public final androidx.media3.common.FlagSet flags;
        public final SparseArray<PositionInfo> infoByEvent;

        public EventSnapshot(androidx.media3.common.FlagSet eventFlags, SparseArray<PositionInfo> infoByEvent) {
            this.flags = eventFlags;
            // The copy holds only the flagged events and is sized to the flag count, so entries in
            // infoByEvent for unflagged events are left out.
            SparseArray<PositionInfo> info = new SparseArray<>(eventFlags.size());
            for (int i = 0; i < eventFlags.size(); i++) {
                int event = eventFlags.get(i);
                PositionInfo positionInfo = infoByEvent.get(event);
                // getClass throws NullPointerException when a flagged event has no PositionInfo,
                // so every flagged event must have one.
                positionInfo.getClass();
                info.append(event, positionInfo);
            }
            this.infoByEvent = info;
        }

        /**
         * Answers from the flag set, not from infoByEvent; after construction both cover the same
         * events.
         */
        public boolean contains(int event) {
            return flags.contains(event);
        }

    }

    /**
     * Immutable snapshot of a playback position; two instances are equal when all ten fields
     * match.
     */
    final class PositionInfo {

        public final long adPositionUs;
        public final MediaSource.ResultValue contentMediaPeriodId;
        public final long contentPositionUs;
        public final int contentWindowIndex;
        public final androidx.media3.common.Timeline contentTimeline;
        public final androidx.media3.common.Timeline timeline;
        public final long durationUs;
        public final MediaSource.ResultValue mediaPeriodId;
        public final long positionUs;
        public final int windowIndex;

        public PositionInfo(
                long positionUs,
                androidx.media3.common.Timeline timeline,
                int windowIndex,
                MediaSource.ResultValue mediaPeriodId,
                long contentPositionUs,
                androidx.media3.common.Timeline contentTimeline,
                int contentWindowIndex,
                MediaSource.ResultValue contentMediaPeriodId,
                long durationUs,
                long adPositionUs) {
            this.positionUs = positionUs;
            this.timeline = timeline;
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
            this.contentPositionUs = contentPositionUs;
            this.contentTimeline = contentTimeline;
            this.contentWindowIndex = contentWindowIndex;
            this.contentMediaPeriodId = contentMediaPeriodId;
            this.durationUs = durationUs;
            this.adPositionUs = adPositionUs;
        }

        @Override
        public boolean equals(Object other) {
            // Identity short-circuits the field comparison.
            if (this == other) {
                return true;
            }
            // The getClass comparison means only another PositionInfo can be equal.
            if (other == null || getClass() != other.getClass()) {
                return false;
            }
            PositionInfo that = (PositionInfo) other;
            // The primitive fields are compared first, which is cheap. The four object fields go
            // through Util.areEqual.
            return positionUs == that.positionUs
                    && windowIndex == that.windowIndex
                    && contentPositionUs == that.contentPositionUs
                    && contentWindowIndex == that.contentWindowIndex
                    && durationUs == that.durationUs
                    && adPositionUs == that.adPositionUs
                    && Util.areEqual(timeline, that.timeline)
                    && Util.areEqual(mediaPeriodId, that.mediaPeriodId)
                    && Util.areEqual(contentTimeline, that.contentTimeline)
                    && Util.areEqual(contentMediaPeriodId, that.contentMediaPeriodId);
        }

        @Override
        public int hashCode() {
            // Hashes the same ten fields that equals compares, boxing the primitives first, so
            // equal positions get equal hashes as long as the timelines and period ids keep their
            // own equals and hashCode consistent.
            return Arrays.hashCode(
                    new Object[] {
                            positionUs,
                            timeline,
                            windowIndex,
                            mediaPeriodId,
                            contentPositionUs,
                            contentTimeline,
                            contentWindowIndex,
                            contentMediaPeriodId,
                            durationUs,
                            adPositionUs
                    });
        }
    }
}
