// Plain stand-in for CameraX's internal precondition helper under its shrunk name (not served here); only what the merged dispatcher cases call.
package R1

object h_2 {
    @JvmStatic
    fun a(message: String?, condition: Boolean) {
        if (!condition) throw IllegalStateException(message)
    }
}
