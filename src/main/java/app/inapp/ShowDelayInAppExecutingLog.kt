package app.inapp

import app.image.request.InAppCampaign
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import logformat.CampaignIdFormat

/**
 * When invoked, starts a StringBuilder with a showDelayInApp() prefix that has no trailing space.
 * It returns whatever CampaignIdFormat.appendCampaignId produces from that builder and the
 * InAppCampaign.
 */
class ShowDelayInAppExecutingLog(
    val campaign: InAppCampaign,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        val sb = StringBuilder("showDelayInApp(): Executing for campaignId:")
        return CampaignIdFormat.appendCampaignId(campaign, sb)
    }
}
