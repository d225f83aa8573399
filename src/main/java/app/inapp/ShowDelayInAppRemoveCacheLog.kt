package app.inapp

import app.image.request.InAppCampaign
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Builds a showDelayInApp() string when invoked, naming the value of campaign.campaignId() as
 * being removed from cache.
 */
class ShowDelayInAppRemoveCacheLog(
    val campaign: InAppCampaign,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any = "showDelayInApp(): " + "Remove campaignId:" + "${campaign.campaignId()}" +
        " from cache"
}
