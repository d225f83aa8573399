// Plain stand-in for CameraX's internal capture stage, capture support, still-capture pipeline and repeating-request waiter (not served here); only what the merged dispatcher cases call.
package capture

import androidx.concurrent.futures.CallbackToFutureAdapter

class CaptureStage {
    fun interface Transform<I, O> {
        fun apply(input: I): O
    }
}

class CaptureSupport {
    interface Callback
}

class StillCapturePipeline

class RepeatingRequestWaiter {
    @JvmField var completer: CallbackToFutureAdapter.Completer<Any?>? = null
}

/** Where a saved image goes: exactly one of the two callbacks is set, on [executor]. */
class ImageSaverExecutor(
    private val executor: java.util.concurrent.Executor,
    private val first: ErrorCallback?,
    private val second: ErrorCallback?,
) {
    fun interface ErrorCallback {
        fun onError()
    }

    fun executor(): java.util.concurrent.Executor = executor

    fun firstCallback(): ErrorCallback? = first

    fun secondCallback(): ErrorCallback? = second

    fun callback(): Any? = first ?: second
}
