// Plain stand-in for MoEngage's internal HTML in-app payload (not served here); only what the merged dispatcher cases call.
package app.image.request

class HtmlPayload(campaignId: String, templateType: String) : InAppCampaign(campaignId, templateType)
