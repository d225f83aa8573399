// Stand-in for the marketing SDK's payload of a shown in-app campaign (not served).
package payload

open class CampaignSummary(val campaignId: String, val campaignName: String = "")
