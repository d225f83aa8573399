/*
 * Builds, when invoked, the removeNonActiveCampaign() trace listing the given campaign ids after
 * the session's tag.
 */
package app.campaign2

internal class RemoveNonActiveCampaignIdsLog(
    private val owner: SdkSession,
    private val campaignIds: List<String>
) : Function0<String> {
    override fun invoke(): String {
        return owner.tag
            .plus(" removeNonActiveCampaign() : ")
            .plus(campaignIds)
    }
}
