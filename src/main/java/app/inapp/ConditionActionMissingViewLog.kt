/*
 * Builds a conditionAction() message about a view id that was not found, but only when invoked.
 * The CampaignManager tag and text fill a StringBuilder, and CampaignIdFormat.appendCampaignId
 * then receives the InAppCampaign and that builder; its result is returned.
 */
package app.inapp

import app.image.request.InAppCampaign
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import logformat.CampaignIdFormat

class ConditionActionMissingViewLog(
    val action: CampaignManager,
    val campaign: InAppCampaign,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        val sb = StringBuilder().append(action.tag)
            .append(" conditionAction() : Did not find view with id, ")
        return CampaignIdFormat.appendCampaignId(campaign, sb)
    }
}
