// Plain stand-in for an SDK's internal task executor callback (not served here); only what the merged dispatcher cases call.
package executor

class TaskExecutor {
    interface Completer {
        fun complete(result: Any?)
        fun fail(e: Exception)
    }

    interface TaskExecutorCallback

    class CallbackImpl(val outer: Completer) : TaskExecutorCallback
}
