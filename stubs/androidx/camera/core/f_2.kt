// Plain stand-in for CameraX's internal core piece under its shrunk name (not served here); only what the merged dispatcher cases call.
package androidx.camera.core

class f_2 {
    @JvmField var done = false

    fun d() { done = true }
}
