// Plain stand-in for CameraX's internal future transform step (not served here); only what the merged dispatcher cases call.
package app.functions

import com.google.common.base.Function

class CancelFutureTask(private val target: Any?, private val kind: Int) : Function<Any?, Any?> {
    override fun apply(input: Any?): Any? = input
}
