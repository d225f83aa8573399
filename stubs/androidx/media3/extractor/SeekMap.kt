// Plain stand-in for media3's SeekMap (androidx.media3.extractor, not served here); only what the merged dispatcher cases call.
package androidx.media3.extractor

/** Where a stream can be sought to, and how long it is. */
interface SeekMap {
    val durationUs: Long

    fun isSeekable(): Boolean

    /** A stream that cannot be sought in. */
    class Unseekable(override val durationUs: Long) : SeekMap {
        override fun isSeekable() = false
    }
}
