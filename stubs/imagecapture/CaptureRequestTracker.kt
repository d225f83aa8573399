// Plain stand-in for CameraX's internal capture request tracker (not served here); only what the merged dispatcher cases call.
package imagecapture

import androidx.concurrent.futures.CallbackToFutureAdapter

class CaptureRequestTracker {
    @JvmField var captureCompleter: CallbackToFutureAdapter.Completer<Any?>? = null
}
