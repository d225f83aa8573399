// Plain stand-in for CameraX's internal direct executor (not served here); only what the merged dispatcher cases call.
package executors

import java.util.concurrent.Executor

object DirectExecutors {
    private val direct = Executor { it.run() }

    @JvmStatic
    fun direct(): Executor = direct
}
