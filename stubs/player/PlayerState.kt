// Plain stand-in for media3's internal player state (androidx.media3 ExoPlayer internals, not served here); only what the merged dispatcher cases call.
package player

class PlayerState {
    @JvmField var primaryState: Any? = null
    @JvmField var secondaryState: Any? = null

    /** Forwards events on behalf of [outer]. */
    class EventRelay(@JvmField val outer: PlayerState)
}
