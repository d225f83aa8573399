/*
 * Builds a showDelayInApp() module-disabled string when invoked, naming the value of
 * campaign.campaignId() and ending with a period.
 */
package app.inapp

import app.image.request.InAppCampaign
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ShowDelayInAppDisabledLog(
    val campaign: InAppCampaign,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any = "showDelayInApp(): Module disabled. Cannot show campaign: " + "${campaign.campaignId()}."
}
