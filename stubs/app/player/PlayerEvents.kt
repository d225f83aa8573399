// Plain stand-in for media3's DRM session event listener and its dispatcher (androidx.media3, not served here); only what the merged dispatcher cases call.
package app.player

/** Told of a DRM session event for a window and media period. */
interface PlayerEvents {
    fun onSessionEvent(windowIndex: Int, mediaPeriodId: Any?) {}

    /** Told that the DRM session manager failed for a window and media period. */
    fun onSessionManagerError(windowIndex: Int, mediaPeriodId: Any?, error: Exception) {}

    /** The window and media period the events are for. */
    class ExoPlayerRenderer(@JvmField val windowIndex: Int, @JvmField val mediaPeriodId: Any?)
}
