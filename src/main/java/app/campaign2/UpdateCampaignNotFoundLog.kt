package app.campaign2

import app.dispatch.LogMessageBuilder

/**
 * Fixed text written once every trigger campaign of the sync was handled.
 */
internal class UpdateCampaignNotFoundLog(private val owner: SdkSession) : Function0<String> {
    override fun invoke(): String {
        return LogMessageBuilder.buildLogMessage(
            StringBuilder(),
            owner.tag,
            " updateCampaignsForEvaluation() : campaigns updated for evaluation"
        )
    }
}
