// Plain stand-in for MoEngage's internal nudge campaign payload (not served here); only what the merged dispatcher cases call.
package app.image.request

import app.position.InAppPosition

class CampaignPayload(campaignId: String, templateType: String, val position: InAppPosition) :
    InAppCampaign(campaignId, templateType)
