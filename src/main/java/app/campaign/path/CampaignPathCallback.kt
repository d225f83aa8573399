/*
 * Notifies a listener when campaigns are refreshed or when campaign paths expire, and says why.
 */
package app.campaign.path

import app.model.CampaignEvent

interface CampaignPathCallback {
    fun onCampaignsUpdated(campaigns: MutableMap<String, CampaignEvent>)
    fun onCampaignPathUpdated(reason: ExpiryReason,campaignId: Set<String>)
}
