// Plain stand-in for CameraX's internal async future transform (not served here); only what the merged dispatcher cases call.
package transforms

import listenable.PendingResult

fun interface AsyncTransform {
    fun apply(input: Any?): PendingResult
}
