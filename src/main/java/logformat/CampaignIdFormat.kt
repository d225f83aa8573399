package logformat

import app.image.request.InAppCampaign

/** Ends an in-app log line with the campaign's id. */
object CampaignIdFormat {
    @JvmStatic
    fun appendCampaignId(campaign: InAppCampaign, builder: StringBuilder): String =
        builder.append(campaign.campaignId).toString()
}
