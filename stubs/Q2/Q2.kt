// Plain stand-in for media3 effect's internal (R8-renamed) frame timing types (androidx.media3, not served here); only what the merged dispatcher cases call.
package Q2

class e_2 {
    /** Maps a time in microseconds to a frame index. */
    fun interface d_2 {
        fun a(l: Long): Long
    }
}

/** A frame-processing task: frames per second ([e]) and frame count ([j]). */
class v_2(@JvmField val e: Long, @JvmField val j: Long)
