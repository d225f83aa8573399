// Plain stand-in for CameraX's internal surface output (not served here); only what the merged dispatcher cases call.
package surfaceprocessing

import androidx.concurrent.futures.CallbackToFutureAdapter

class SurfaceOutputEntry {
    @JvmField var closeCompleter: CallbackToFutureAdapter.Completer<Any?>? = null
}
