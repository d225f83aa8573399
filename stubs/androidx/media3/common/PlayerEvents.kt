// Plain stand-in for media3's player event types (androidx.media3, not served here); only what the callers call.
package androidx.media3.common

/** A set of event flags. */
class FlagSet(private val flags: Set<Int> = emptySet()) {
    /** The set flags in ascending order, sorted once for [get]. */
    private val ascending = flags.sorted()
    fun contains(flag: Int): Boolean = flag in flags
    fun size(): Int = flags.size
    /** The flag at [index], counting the set flags in ascending order. */
    fun get(index: Int): Int = ascending[index]
}

/** Timed metadata entries. */
class Metadata(val entries: List<Any?> = emptyList())

/** An error of the player. */
open class PlaybackException(message: String?, cause: Throwable?, val errorCode: Int) : Exception(message, cause)
