/*
 * Builds a conditionAction() message about a view that is not a rating widget, but only when
 * invoked. The CampaignManager tag and text fill a StringBuilder, and whatever
 * CampaignIdFormat.appendCampaignId returns for it and the InAppCampaign is the result.
 */
package app.inapp

import app.image.request.InAppCampaign
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import logformat.CampaignIdFormat

class ConditionActionNotRatingWidgetLog(
    val action: CampaignManager,
    val campaign: InAppCampaign,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        val sb = StringBuilder().append(action.tag)
            .append(" conditionAction() : Given view is not a rating widget, ")
        return CampaignIdFormat.appendCampaignId(campaign, sb)
    }
}
