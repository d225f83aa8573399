/*
 * Builds a ratingChangeAction() message saying the action is not a RatingChangeAction, but only
 * when invoked. The CampaignManager tag and text fill a StringBuilder that
 * CampaignIdFormat.appendCampaignId receives with the InAppCampaign, and its result is returned.
 */
package app.inapp

import app.image.request.InAppCampaign
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import logformat.CampaignIdFormat

class RatingChangeMismatchLog(
    val action: CampaignManager,
    val campaign: InAppCampaign,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        val sb = StringBuilder().append(action.tag)
            .append(" ratingChangeAction() : Not a RatingChangeAction, ")
        return CampaignIdFormat.appendCampaignId(campaign, sb)
    }
}
