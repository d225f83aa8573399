// Plain stand-in for CameraX's internal surface request, its manager and source (not served here); only what the merged dispatcher cases call.
package surface

import camera.SurfaceProvider

class SurfaceManager {
    var isActive = false
        private set
    var refreshes = 0
    val surfaces = HashMap<Any, Any>()

    fun setActive(active: Boolean) { isActive = active }

    fun refresh() { refreshes++ }

    companion object {
        val PLACEHOLDER = Any()
    }
}

class SurfaceRequest(val config: Any?, val manager: SurfaceManager) {
    fun interface Listener {
        fun onRequest(request: SurfaceRequest)
    }

    val surfaceMap = HashMap<SurfaceProvider, Any>()
    val listeners = ArrayList<Listener>()
}

/** Told about the surface [provider] made for [request]. */
class SurfaceCallback(val request: SurfaceRequest, val provider: SurfaceProvider)

class SurfaceRequestSource
