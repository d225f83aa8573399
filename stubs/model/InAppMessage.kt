// Stand-in for the marketing SDK's in-app campaign model (not served): a campaign's meta data
// and its display state.
package model

/** What the SDK knows of a campaign before its payload is fetched. */
data class CampaignMeta(
    val campaignId: String,
    val campaignName: String = "",
    val expiryTime: Long = 0L,
    val lastUpdatedTime: Long = 0L,
)

/** How often and when a campaign was last shown. */
data class CampaignState(val showCount: Long = 0L, val lastShowTime: Long = 0L, val isClicked: Boolean = false)

/** A campaign with its display state. */
data class InAppMessage(val campaignMeta: CampaignMeta, val campaignState: CampaignState = CampaignState())
