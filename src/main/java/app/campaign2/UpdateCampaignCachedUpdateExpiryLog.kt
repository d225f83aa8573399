/*
 * Supplies on demand the updateCampaignsForEvaluation() message that a cached campaign's expiry
 * time will be updated.
 */
package app.campaign2

import app.dispatch.LogMessageBuilder

internal class UpdateCampaignCachedUpdateExpiryLog(
    private val owner: SdkSession,
    private val campaignId: String
) : Function0<String> {
    override fun invoke(): String {
        // Tag and method prefix are pre-filled in the builder, and the campaign id fills the
        // argument that the other builders use for the tag.
        return LogMessageBuilder.buildLogMessage(
            StringBuilder().append(owner.tag).append(" updateCampaignsForEvaluation(): "),
            campaignId,
            " already available in cache, will update the expiry time"
        )
    }
}
