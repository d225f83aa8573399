/*
 * Builds, when invoked, the removeNonActiveCampaign() trace naming the non-active campaigns,
 * appending the list's toString() after the session's tag.
 */
package app.campaign2

import app.campaign.path.CampaignPathInfo

internal class RemoveNonActiveCampaignsLog(
    private val owner: SdkSession,
    private val campaigns: List<CampaignPathInfo>
) : Function0<String> {
    override fun invoke(): String {
        return owner.tag
            .plus(" removeNonActiveCampaign() : ")
            .plus("non-active campaigns ")
            .plus(campaigns)
    }
}
