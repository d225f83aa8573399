// Plain stand-in for CameraX's internal consumer (not served here); only what the callers call.
package pool

fun interface SurfaceConsumer<T> {
    fun accept(state: T)
}
