/*
 * Bridges completion of a Play services Task into a suspended coroutine continuation. The outcome
 * it passes on follows the same order as the fast path in await.
 */
package tasks

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

internal class TaskCompletionListener<TResult>(private val continuation: CancellableContinuation<TResult?>) :
    OnCompleteListener<TResult> {

    override fun onComplete(task: Task<TResult>) {
        val exception = task.exception
        // Exception takes precedence. A cancelled task without an exception cancels the
        // continuation with no cause. Otherwise the continuation resumes with the result, which
        // may be null.
        if (exception == null) {
            if (task.isCanceled) continuation.cancel(null)
            else continuation.resume(task.result)
        } else {
            continuation.resumeWithException(exception)
        }
    }
}
