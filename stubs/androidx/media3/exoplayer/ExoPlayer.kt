// Stand-in for androidx.media3 (not served): a player device that plays nothing but lets the code run.
package androidx.media3.exoplayer

import android.content.Context
import androidx.media3.common.Player
import androidx.media3.exoplayer.source.MediaSource

interface ExoPlayer : Player {
    fun setMediaSource(mediaSource: MediaSource)

    class Builder(private val context: Context) {
        fun build(): ExoPlayer = object : ExoPlayer {
            private var source: MediaSource? = null
            override var playWhenReady = false
            override var repeatMode = Player.REPEAT_MODE_OFF
            override fun setMediaSource(mediaSource: MediaSource) { source = mediaSource }
            override fun play() { playWhenReady = true }
            override fun prepare() {}
            override fun release() { source = null }
        }
    }
}
