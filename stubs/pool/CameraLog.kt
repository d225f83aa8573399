// Plain stand-in for CameraX's internal precondition/log helper (not served here); only what the merged dispatcher cases call.
package pool

object CameraLog {
    @JvmStatic
    fun checkState(message: String?, condition: Boolean) {
        if (!condition) throw IllegalStateException(message)
    }
}
