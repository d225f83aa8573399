// Plain stand-in for CameraX's internal camera-control update task (not served here); only what the callers call.
package app.dispatch3

class UpdateRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {}
}
