// Stand-in for the marketing SDK's log line of a prepared in-app video (not served).
package app.image

import android.media.MediaPlayer

class MediaLog(private val engine: ControllerView, private val mediaPlayer: MediaPlayer) : () -> String {
    override fun invoke(): String =
        "${engine.logTag} onPrepared() : video ${mediaPlayer.videoWidth}x${mediaPlayer.videoHeight}, duration ${mediaPlayer.duration}"
}
