/*
 * Carries a trigger campaign's id, its trigger JSON and its expiry time; toString lists these
 * three in a fixed order.
 */
package app.campaign.path

import org.json.JSONObject

data class TriggerCampaignData(val expiryTime: Long, val campaignId: String, val triggerJson: JSONObject) {
    override fun toString(): String =
        "TriggerCampaignData(campaignId=$campaignId, triggerJson=$triggerJson, expiryTime=$expiryTime)"
}
