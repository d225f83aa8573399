// Plain stand-in for CameraX's internal camera control (Camera2 camera control: torch, zsl, capture-result listeners) (not served here); only what the merged dispatcher cases call.
package app.dispatch3

import android.hardware.camera2.TotalCaptureResult
import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.Executor

class ApiStatusCode(@JvmField val executor: Executor) {
    fun interface CaptureListener {
        fun onCaptureResult(result: TotalCaptureResult): Boolean
    }

    class PendingCaptureTracker {
        @JvmField val resultListeners: MutableSet<CaptureListener> = HashSet()
    }

    class SessionCallback {
        @JvmField val callbacks: MutableSet<Any?> = HashSet()
        @JvmField val callbackExecutors: MutableMap<Any?, Executor> = HashMap()
    }

    class Config {
        @JvmField var current: Any? = null
    }

    class ZslControl {
        @JvmField var isDisabledByUseCaseConfig = false
    }

    class TorchControl {
        @JvmField var torchOn = false

        fun enableTorch(completer: CallbackToFutureAdapter.Completer<Any?>, on: Boolean) {
            torchOn = on
            completer.set(null)
        }
    }

    @JvmField val config = Config()
    @JvmField val sessionCallback = SessionCallback()
    @JvmField val captureTracker = PendingCaptureTracker()
    @JvmField val zslControl = ZslControl()
    @JvmField val torchControl = TorchControl()
    @JvmField var previewControl: Any? = null
    @JvmField var isActive = false
    @JvmField var useCount = 0
    @JvmField var interopConfig: Any? = null

    fun update(value: Any?) { config.current = value }

    fun clearInteropConfig() { interopConfig = null }

    fun setActive(active: Boolean) { isActive = active }

    fun decrementUseCount() { useCount-- }

    fun addCaptureResultListener(listener: CaptureListener) { captureTracker.resultListeners.add(listener) }
}
