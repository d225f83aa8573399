/*
 * Supplies on demand the scheduleHasNotJob() message refusing a job id of -1, built by
 * LogMessageBuilder with the session's tag.
 */
package app.campaign2

import app.dispatch.LogMessageBuilder

internal class ScheduleJobInvalidIdLog(private val owner: SdkSession) : Function0<String> {
    override fun invoke(): String {
        return LogMessageBuilder.buildLogMessage(
            StringBuilder(),
            owner.tag,
            " scheduleHasNotJob() : can't schedule job with id as -1"
        )
    }
}
