// Plain stand-in for CameraX's internal runtime, init task, surface handle and image frame (not served here); only what the merged dispatcher cases call.
package camerax

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import listenable.PendingResult
import java.util.concurrent.Executor

class CameraRuntime(@JvmField val executor: Executor) {
    @JvmField val initializeFuture = PendingResult()
}

class InitTask(
    private val runtime: CameraRuntime,
    private val context: Context,
    private val executor: Executor,
    private val completer: CallbackToFutureAdapter.Completer<Any?>,
    private val requestedAt: Long,
) : Runnable {
    override fun run() {
        runtime.initializeFuture.set(null)
        completer.set(null)
    }
}

class SurfaceHandle

class ImageFrame
