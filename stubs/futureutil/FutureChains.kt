// Plain stand-in for CameraX's internal future propagation helper (not served here); only what the merged dispatcher cases call.
package futureutil

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor

object FutureChains {
    @JvmStatic
    fun <T> propagate(propagateCancel: Boolean, future: ListenableFuture<T>, completer: CallbackToFutureAdapter.Completer<T>, executor: Executor) {
        future.addListener({
            try {
                completer.set(future.get())
            } catch (e: ExecutionException) {
                completer.setException(e.cause ?: e)
            } catch (e: Exception) {
                completer.setException(e)
            }
        }, executor)
        if (propagateCancel) completer.addCancellationListener({ future.cancel(true) }, executor)
    }
}
