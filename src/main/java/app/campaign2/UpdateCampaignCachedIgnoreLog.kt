/*
 * Builds, when invoked, the updateCampaignsForEvaluation() trace saying the campaign id is already
 * cached and is ignored.
 */
package app.campaign2

internal class UpdateCampaignCachedIgnoreLog(
    private val owner: SdkSession,
    private val campaignId: String
) : Function0<String> {
    override fun invoke(): String {
        return owner.tag
            .plus(" updateCampaignsForEvaluation(): ")
            .plus(campaignId)
            .plus(" already available in cache, ignoring campaign")
    }
}
