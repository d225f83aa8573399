// Plain stand-in for an SDK's internal task scheduler (not served here); only what the merged dispatcher cases call.
package tasks

class TaskScheduler {
    val pending = ArrayList<Runnable>()

    /** Runs and clears the queued tasks. */
    fun flushTasks() {
        val tasks = synchronized(pending) { ArrayList(pending).also { pending.clear() } }
        tasks.forEach { it.run() }
    }
}
