package text

import app.image.request.InAppCampaign

object Strings {
    /** Ends a log line with the campaign's id and template. */
    @JvmStatic
    fun appendCampaignDetails(campaign: InAppCampaign, builder: StringBuilder): String =
        builder.append("campaignId: ").append(campaign.campaignId)
            .append(", templateType: ").append(campaign.templateType).toString()
}
