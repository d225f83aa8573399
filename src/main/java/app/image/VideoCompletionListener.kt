/*
 * When playback finishes, pauses the video view and calls the controller view's
 * updatePlaybackControls with false.
 */
package app.image

import android.media.MediaPlayer
import android.widget.FrameLayout
import app.video.PlaybackVideoView

class VideoCompletionListener(
    val videoView: PlaybackVideoView,
    val inAppView: ControllerView,
    val controllerLayout: FrameLayout,
) :
    MediaPlayer.OnCompletionListener {
    override fun onCompletion(player: MediaPlayer) {
        videoView.pause()
        inAppView.updatePlaybackControls(controllerLayout, false)
    }
}
