/*
 * Supplies on demand the bare removeNonActiveCampaign() message, built by LogMessageBuilder from
 * the session's tag.
 */
package app.campaign2

import app.dispatch.LogMessageBuilder

internal class RemoveNonActiveCampaignLog(private val owner: SdkSession) : Function0<String> {
    override fun invoke(): String {
        return LogMessageBuilder.buildLogMessage(
            StringBuilder(),
            owner.tag,
            " removeNonActiveCampaign() : "
        )
    }
}
