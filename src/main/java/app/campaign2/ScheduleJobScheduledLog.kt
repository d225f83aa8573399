/*
 * Builds, when invoked, the scheduleHasNotJob() trace stating when the job is scheduled, taken
 * from the given text.
 */
package app.campaign2

internal class ScheduleJobScheduledLog(
    private val owner: SdkSession,
    private val scheduledFor: String
) : Function0<String> {
    override fun invoke(): String {
        return owner.tag
            .plus(" scheduleHasNotJob() : ")
            .plus("job scheduled for ").plus(scheduledFor)
    }
}
