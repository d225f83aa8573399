/*
 * Once the media player is prepared, hands it to the controller view and sets the mute state from
 * whether the video has audio. It then calls updatePlaybackControls with true and sizes the video
 * view for the container's display mode. Fullscreen takes the container's width and derives the
 * height from the video's aspect ratio. Minimised uses the campaign dimension, with the excluded
 * width added back on.
 */
package app.image

import android.media.MediaPlayer
import android.widget.FrameLayout
import app.campaign.DisplayMode
import app.core.Dimension
import app.image.request.VideoDimension
import app.style.ContainerStyle
import app.video.PlaybackVideoView

class VideoPreparedListener(
    val inAppView: ControllerView,
    val mediaMeta: VideoDimension,
    val controllerLayout: FrameLayout,
    val primaryContainerStyle: ContainerStyle,
    val videoView: PlaybackVideoView,
    val campaignViewDimension: Dimension,
    val toExclude: Dimension
) : MediaPlayer.OnPreparedListener {

    override fun onPrepared(mediaPlayer: MediaPlayer) {
        inAppView.sdkInstance.logger.log(message = MediaLog(inAppView, mediaPlayer))
        mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
        // The controller view keeps this player so that later mute and playback calls can act on
        // it.
        inAppView.mediaPlayer = mediaPlayer
        inAppView.updateMuteState(!mediaMeta.hasAudio)
        inAppView.updatePlaybackControls(controllerLayout, true)
        when (primaryContainerStyle.displaySize) {
            DisplayMode.FULLSCREEN -> {
                val videoViewWidth = inAppView.getViewDimension(primaryContainerStyle).width
                videoView.layoutParams.width = videoViewWidth
                // This guards the division: with a zero video width the height is left unchanged.
                // For example, a 1080-wide view and a 1920x1080 video give 1080 * 1080 / 1920 =
                // 607 by integer division.
                if (mediaPlayer.videoWidth > 0) {
                    videoView.layoutParams.height =
                        videoViewWidth * mediaPlayer.videoHeight / mediaPlayer.videoWidth
                }
            }
            DisplayMode.MINIMISED -> {
                videoView.layoutParams.width = campaignViewDimension.width + toExclude.width
                videoView.layoutParams.height = campaignViewDimension.height
            }
            else -> {
                /*no-op*/
            }
        }
    }
}
