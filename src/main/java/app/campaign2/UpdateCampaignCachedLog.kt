package app.campaign2

import app.dispatch.LogMessageBuilder

/**
 * Prefix for a failure while updating campaigns for evaluation.
 */
internal class UpdateCampaignCachedLog(private val owner: SdkSession) : Function0<String> {
    override fun invoke(): String {
        return LogMessageBuilder.buildLogMessage(
            StringBuilder(),
            owner.tag,
            " updateCampaignsForEvaluation() : "
        )
    }
}
