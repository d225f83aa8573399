/*
 * When invoked, starts a StringBuilder with a showDelayInApp() prefix that ends in a space. It
 * returns whatever CampaignIdFormat.appendCampaignId produces from that builder and the
 * InAppCampaign.
 */
package app.inapp

import app.image.request.InAppCampaign
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import logformat.CampaignIdFormat

class ShowDelayInAppCampaignIdLog(
    val campaign: InAppCampaign,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        val sb = StringBuilder("showDelayInApp(): Executing for campaignId: ")
        return CampaignIdFormat.appendCampaignId(campaign, sb)
    }
}
