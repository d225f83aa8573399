/*
 * Lazily builds the log text saying the job with the given id was cancelled.
 */
package core2

internal class ScheduledJobCancelledLog(private val jobId: Int) : () -> String {
    override fun invoke() = "Core_Utils cancelScheduledJob() : job cancelled for $jobId"
}
