// Plain stand-in for media3's DRM key events listener (androidx.media3, not served here); only what the merged dispatcher cases call.
package analytics

/** Told when a DRM session's keys are loaded, restored or removed. */
interface PlaybackAnalytics {
    fun onKeysLoaded() {}
    fun onKeysRestored() {}
    fun onKeysRemoved() {}
}
