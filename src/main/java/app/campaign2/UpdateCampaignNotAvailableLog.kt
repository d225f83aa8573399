/*
 * Supplies on demand the updateCampaignsForEvaluation() message that a campaign is absent and will
 * be added to the evaluation list, via LogMessageBuilder.
 */
package app.campaign2

import app.dispatch.LogMessageBuilder

internal class UpdateCampaignNotAvailableLog(private val owner: SdkSession) : Function0<String> {
    override fun invoke(): String {
        return LogMessageBuilder.buildLogMessage(
            StringBuilder(),
            owner.tag,
            " updateCampaignsForEvaluation() : campaign not available, will add to evaluation list"
        )
    }
}
