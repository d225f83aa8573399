// Plain stand-in for a Facebook SDK internal (crash-shielded) scheduled step (not public in the served 16.3.0); only what the merged dispatcher cases call.
package reporting

class ScheduledWorker {
    /** How many times the scheduled step has run. */
    var runs = 0
        private set

    fun runScheduled() {
        runs++
    }

    companion object
}
