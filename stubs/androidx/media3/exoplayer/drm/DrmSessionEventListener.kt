// Plain stand-in for media3's DRM session events (androidx.media3.exoplayer.drm, not served here); only what the merged dispatcher cases call.
package androidx.media3.exoplayer.drm

interface DrmSessionEventListener {
    fun onDrmSessionManagerError(error: Exception) {}

    /** Hands DRM events to the listeners added to it. */
    class EventDispatcher {
        private val listeners = ArrayList<DrmSessionEventListener>()

        fun addEventListener(listener: DrmSessionEventListener) {
            listeners.add(listener)
        }

        fun drmSessionManagerError(error: Exception) {
            for (listener in listeners) listener.onDrmSessionManagerError(error)
        }
    }
}
