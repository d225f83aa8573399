/*
 * Extends VideoView to notify an optional listener after the base start or pause has run.
 */
package app.video

import android.content.Context
import android.widget.VideoView
import videoplayback.VideoPlaybackListener

class PlaybackVideoView(context: Context) : VideoView(context) {

    var playbackListener: VideoPlaybackListener? = null

    override fun start() {
        super.start()
        playbackListener?.onPlaybackStarted()
    }

    override fun pause() {
        super.pause()
        playbackListener?.onPlaybackPaused()

    }

    /**
     * Does the same as assigning playbackListener, but it cannot clear the listener because the
     * parameter is non-null.
     */
    fun setVideoPlaybackListener(listener: VideoPlaybackListener) {
        playbackListener = listener
    }

}
