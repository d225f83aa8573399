/*
 * Suspends until a Play services Task finishes. It returns the result, rethrows the task's
 * exception, or throws CancellationException for a cancelled task.
 */
package tasks

import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T> Task<T>.await(): T? {
    // fast path
    if (isComplete) {
        // The exception is checked before cancellation, so a task that both failed and was
        // cancelled throws its own exception.
        val e = exception
        return if (e == null) {
            if (isCanceled) {
                throw CancellationException("Task $this was cancelled normally.")
            } else {
                result
            }
        } else {
            throw e
        }
    }
    return suspendCancellableCoroutine { cont ->
        addOnCompleteListener(DirectExecutor, TaskCompletionListener(cont))
    }


}
