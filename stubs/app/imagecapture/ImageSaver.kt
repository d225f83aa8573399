// Plain stand-in for CameraX's internal image-capture request, its holder and registry (not served here); only what the merged dispatcher cases call.
package app.imagecapture

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import java.util.concurrent.Executor

class ImageSaver(@JvmField val callback: Callback) {
    interface Callback {
        fun callbackExecutor(): Executor
    }

    @JvmField var completer: CallbackToFutureAdapter.Completer<Any?>? = null
    @JvmField var aborted = false
    @JvmField var complete = false
    @JvmField val captureFuture: ListenableFuture<Any?> = SettableFuture.create()

    fun markComplete() { complete = true }
}

class ImageSaverHolder {
    @JvmField var request: Any? = null
}

class ImageSaverRegistry {
    @JvmField val pendingSavers: MutableList<ImageSaver> = ArrayList()

    fun flush() { pendingSavers.clear() }
}
