// Plain stand-in for CameraX's internal camera-control update task under its shrunk name (not served here); only what the callers call.
package androidx.activity

class j_2(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {}
}
