// Plain stand-in for CameraX's internal executors (not served here); only what the merged dispatcher cases call.
package app.executors

import java.util.concurrent.Executor

fun interface TaskExecutor : Executor

object ExecutorProvider {
    private val direct = TaskExecutor { it.run() }

    @JvmStatic
    fun directExecutor(): TaskExecutor = direct
}
