// Plain stand-in for CameraX's internal capture-session opener, its state, tasks and texture view (not served here); only what the merged dispatcher cases call.
package app.worker

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.atomic.AtomicReference

class SessionState {
    enum class CaptureState { IDLE, STREAMING }
}

class CaptureSessionOpener(@JvmField val cameraInfo: Any?) {
    @JvmField var state = SessionState.CaptureState.IDLE
    @JvmField var flowStarted = false
    @JvmField var flowFuture: ListenableFuture<*>? = null

    fun updateState(newState: SessionState.CaptureState) { state = newState }
}

class OpenSessionTask(
    private val session: CaptureSessionOpener,
    private val cameraInfo: Any?,
    private val spawned: MutableList<Any?>,
) : CallbackToFutureAdapter.Resolver<Any?> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        completer.set(null)
        return "openSession"
    }
}

class CancelSessionTask(private val session: CaptureSessionOpener) : AsyncFunction<Any?, Any?> {
    override fun apply(input: Any?): ListenableFuture<Any?> = Futures.immediateFuture(input)
}

class SessionCallback(
    private val session: CaptureSessionOpener,
    private val spawned: MutableList<Any?>,
    private val cameraInfo: Any?,
) : FutureCallback<Any?> {
    override fun onSuccess(result: Any?) { session.updateState(SessionState.CaptureState.STREAMING) }

    override fun onFailure(t: Throwable) { session.updateState(SessionState.CaptureState.IDLE) }
}

class TextureViewImpl {
    @JvmField val nextFrameCompleter = AtomicReference<CallbackToFutureAdapter.Completer<Any?>?>()
}
