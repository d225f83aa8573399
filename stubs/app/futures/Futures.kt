// Plain stand-in for CameraX's internal future chain and future helpers (not served here); only what the merged dispatcher cases call.
package app.futures

import com.google.common.base.Function
import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.Future

class ChainableFuture<T>(private val delegate: ListenableFuture<T>) : ListenableFuture<T> by delegate {
    fun <R> transformAsync(function: AsyncFunction<in T, R>, executor: Executor): ChainableFuture<R> =
        ChainableFuture(com.google.common.util.concurrent.Futures.transformAsync(delegate, function, executor))

    companion object {
        @JvmStatic
        fun <T> from(future: ListenableFuture<T>): ChainableFuture<T> = ChainableFuture(future)
    }
}

object Futures {
    @JvmStatic
    fun <I, O> transform(input: ListenableFuture<I>, function: Function<in I, out O>, executor: Executor): ListenableFuture<O> =
        com.google.common.util.concurrent.Futures.transform(input, function, executor)

    class CallbackListener<V>(private val future: Future<V>, private val callback: FutureCallback<in V>) : Runnable {
        override fun run() {
            val value = try {
                com.google.common.util.concurrent.Futures.getDone(future)
            } catch (e: ExecutionException) {
                callback.onFailure(e.cause ?: e)
                return
            } catch (e: RuntimeException) {
                callback.onFailure(e)
                return
            }
            callback.onSuccess(value)
        }
    }
}
