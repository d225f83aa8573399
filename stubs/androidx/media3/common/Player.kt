// Stand-in for androidx.media3 (not served): a player device that plays nothing but lets the code run.
package androidx.media3.common

interface Player {
    var playWhenReady: Boolean
    var repeatMode: Int
    fun play()
    fun prepare()
    fun release()

    companion object {
        const val REPEAT_MODE_OFF = 0
        const val REPEAT_MODE_ONE = 1
        const val REPEAT_MODE_ALL = 2
    }
}

class MediaItem private constructor(val uri: String?) {
    class Builder {
        private var uri: String? = null
        fun setUri(uri: String?): Builder = apply { this.uri = uri }
        fun build(): MediaItem = MediaItem(uri)
    }
}
