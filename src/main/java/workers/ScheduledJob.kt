package workers

/** A scheduled job that reports to [callback] once it has finished. */
class ScheduledJob(val callback: Callback) {
    fun interface Callback {
        fun onFinished()
    }
}
