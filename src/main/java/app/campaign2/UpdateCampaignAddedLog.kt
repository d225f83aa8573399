/*
 * Supplies on demand the updateCampaignsForEvaluation() message that a campaign joined the
 * evaluation list, built by LogMessageBuilder with the session's tag.
 */
package app.campaign2

import app.dispatch.LogMessageBuilder

internal class UpdateCampaignAddedLog(private val owner: SdkSession) : Function0<String> {
    override fun invoke(): String {
        return LogMessageBuilder.buildLogMessage(
            StringBuilder(),
            owner.tag,
            " updateCampaignsForEvaluation() : campaign added in evaluation list"
        )
    }
}
