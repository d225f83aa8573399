// Plain stand-in for media3 ExoPlayer's internal (R8-renamed) playback info types (androidx.media3, not served here); only what the merged dispatcher cases call.
package E2

/** Playback info: the values the listener call passes on. */
class W_2(@JvmField val e: Any?, @JvmField val l: Any?)

class D_2 {
    companion object {
        @JvmField
        val j0: Any? = null
    }
}
