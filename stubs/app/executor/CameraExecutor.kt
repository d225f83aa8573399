// Plain stand-in for CameraX's internal camera executor (not served here); only what the callers call.
package app.executor

import java.util.concurrent.Executor

class CameraExecutor : Executor {
    override fun execute(command: Runnable) { command.run() }
}
