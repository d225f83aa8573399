/*
 * Fixed log message prefix for cancelling a scheduled job, produced lazily when invoked.
 */
package core2

internal object CancelScheduledJobLog : () -> String {
    override fun invoke() = "Core_Utils cancelScheduledJob() : "
}
