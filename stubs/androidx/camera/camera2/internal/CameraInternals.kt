// Plain stand-in for CameraX's internal Camera2 camera, capture pipeline and 3A control (not served here); only what the merged dispatcher cases call.
package androidx.camera.camera2.internal

import android.hardware.camera2.CameraDevice
import android.hardware.camera2.TotalCaptureResult
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.dispatch3.ApiStatusCode
import listenable.PendingResult

class CameraController(@JvmField val cameraControl: ApiStatusCode) {
    enum class CameraState { INITIALIZED, PENDING_OPEN, OPENING, OPENED, CONFIGURED, CLOSING, REOPENING, RELEASING, RELEASED }

    interface UseCaseEntry {
        fun useCaseId(): String
        fun useCaseType(): Class<*>?
    }

    /** Attached (b) and active use cases by id. */
    class AttachState {
        @JvmField val b: MutableMap<String, Any?> = LinkedHashMap()
        @JvmField val active: MutableSet<String> = LinkedHashSet()

        fun d(id: String): Boolean = b.containsKey(id)
        fun b(): Collection<Any?> = b.values
        fun c(): Collection<Any?> = b.filterKeys { it in active }.values
        fun setInactive(id: String) { active.remove(id) }
    }

    class StateCallback {
        @JvmField var scheduledReopen: Runnable? = null

        fun cancelScheduledReopen(): Boolean {
            val had = scheduledReopen != null
            scheduledReopen = null
            return had
        }
    }

    @JvmField val useCaseAttachState = AttachState()
    val attachState: AttachState get() = useCaseAttachState
    @JvmField val stateCallback = StateCallback()
    @JvmField var state = CameraState.INITIALIZED
    @JvmField var cameraDevice: CameraDevice? = null
    @JvmField var captureSession: Any? = null
    @JvmField var repeatingUseCase: Any? = null
    @JvmField var sessionCloseComplete = true

    fun debugLog(message: String, error: Throwable?) {}
    fun notifyStateAttached() {}
    fun updateUseCaseConfigState() {}
    fun updateSessionConfig() {}
    fun updateCaptureSessionConfig() {}
    fun resetCaptureSession() { captureSession = null }
    fun newCaptureSession(): Any? = Any()
    fun updateState(newState: CameraState) { state = newState }
    fun closeCamera() { cameraDevice = null }
    fun isSessionCloseComplete(): Boolean = sessionCloseComplete
    fun finishClose() { updateState(CameraState.INITIALIZED) }
    fun openCaptureSession() {}
    fun tryAttachUseCases(useCases: List<Any?>) {
        for (useCase in useCases) useCaseAttachState.b[useCaseIdOf(useCase)] = useCase
    }

    companion object {
        @JvmStatic
        fun useCaseIdOf(useCase: Any?): String = useCase.toString() + useCase.hashCode()
    }
}

class ResultCheck(@JvmField val kind: Int)

class CapturePipeline {
    class TorchTask(@JvmField val cameraControl: ApiStatusCode) {
        companion object {
            const val RESULT_TIMEOUT = 0L
        }
    }

    class ResultListener(@JvmField val timeout: Long, @JvmField val check: ResultCheck) : ApiStatusCode.CaptureListener {
        @JvmField val future = PendingResult()

        override fun onCaptureResult(result: TotalCaptureResult): Boolean = future.set(result)
    }
}

class StillCaptureCallback(@JvmField val completer: CallbackToFutureAdapter.Completer<Any?>)

class Camera3AControl {
    class ResultListener {
        @JvmField var completer: CallbackToFutureAdapter.Completer<Any?>? = null
    }
}

/** A capture session's release state. */
class FloatStateHolder {
    @JvmField val lock = Any()
    @JvmField var releaseCompleter: CallbackToFutureAdapter.Completer<Any?>? = null
}
