/*
 * Builds, when invoked, the updateCampaignsForEvaluation() trace of campaign id, trigger JSON and
 * expiry time.
 */
package app.campaign2

import org.json.JSONObject

internal class UpdateCampaignDetailsLog(
    private val owner: SdkSession,
    private val campaignId: String,
    private val trigger: JSONObject,
    private val expiryTime: Long
) : Function0<String> {
    override fun invoke(): String {
        // The JSONObject is concatenated through its toString(), which gives its JSON text.
        return owner.tag +
                " updateCampaignsForEvaluation() : " +
                "campaignId = " + campaignId + ", trigger = " + trigger + ", expiryTime = " + expiryTime
    }
}
