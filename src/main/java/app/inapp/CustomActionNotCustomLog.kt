/*
 * Builds a customAction() message saying the action was not custom, but only when invoked. The
 * CampaignManager tag and text fill a StringBuilder, and the result of
 * CampaignIdFormat.appendCampaignId with the InAppCampaign is returned.
 */
package app.inapp

import app.image.request.InAppCampaign
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import logformat.CampaignIdFormat

class CustomActionNotCustomLog(
    val action: CampaignManager,
    val campaign: InAppCampaign,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        val sb = StringBuilder().append(action.tag).append(" customAction() : Not a custom Action, ")
        return CampaignIdFormat.appendCampaignId(campaign, sb)
    }
}
