package app.concurrent

/** Runs tasks; a failing task reports its exception through TaskExecutorCallback. */
class TaskExecutor {
    fun interface TaskExecutorCallback {
        fun setException(e: Exception)
    }
}
