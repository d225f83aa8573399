/*
 * Supplies on demand the scheduleHasNotJob() message with no extra detail, built by
 * LogMessageBuilder from the session's tag.
 */
package app.campaign2

import app.dispatch.LogMessageBuilder

internal class ScheduleJobEmptyLog(private val owner: SdkSession) : Function0<String> {
    override fun invoke(): String {
        return LogMessageBuilder.buildLogMessage(
            StringBuilder(),
            owner.tag,
            " scheduleHasNotJob() : "
        )
    }
}
