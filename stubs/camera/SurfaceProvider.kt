// Plain stand-in for CameraX's internal surface provider and surface request result (not served here); only what the merged dispatcher cases call.
package camera

fun interface SurfaceProvider {
    fun createSurface(config: Any?, callback: Any?): Any
}

class SurfaceRequestResult(val source: Any?)
