// Plain stand-in for media3's internal player event listener (not served here); only what the merged dispatcher cases call.
package player

fun interface PlayerEvents {
    fun onPlayerEvent(player: Any?, state: Any?)

    /** A renderer's player with the state it reports. */
    class ExoPlayerRenderer(val player: Any?, val state: Any?)
}
