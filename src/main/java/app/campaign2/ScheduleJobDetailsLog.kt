/*
 * Builds, when invoked, the scheduleHasNotJob() trace of job id, campaign id and duration.
 */
package app.campaign2

internal class ScheduleJobDetailsLog(
    private val owner: SdkSession,
    private val jobId: Int,
    private val campaignId: String,
    private val duration: Long
) : Function0<String> {
    override fun invoke(): String {
        // For jobId 5, campaignId c1 and duration 3000 the text ends with "jobId = 5, campaignId =
        // c1, duration = 3000".
        return owner.tag
            .plus(" scheduleHasNotJob() : ")
            .plus("jobId = ")
            .plus(jobId)
            .plus(", campaignId = ")
            .plus(campaignId)
            .plus(", duration = ")
            .plus(duration)
    }
}
