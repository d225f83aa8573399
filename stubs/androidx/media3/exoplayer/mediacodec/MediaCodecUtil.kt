// Plain stand-in for media3's codec selection types (androidx.media3.exoplayer.mediacodec, not served here); only what the merged dispatcher cases call.
package androidx.media3.exoplayer.mediacodec

/** A decoder on the device, by name. */
class MediaCodecInfo(val name: String)

class MediaCodecUtil {
    /** Ranks decoder candidates; higher scores come first. */
    fun interface ScoreProvider<T> {
        fun getScore(t: T): Int
    }
}
