// Plain stand-in for MoEngage's internal in-app campaign payload (not served here); only what the merged dispatcher cases call.
package app.image.request

open class InAppCampaign(val campaignId: String, val templateType: String) {
    fun campaignId(): String = campaignId
}
