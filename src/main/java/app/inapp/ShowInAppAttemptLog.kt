/*
 * Builds a showInApp() message saying an in-app will be tried, but only when invoked. The
 * InAppController tag and text fill a StringBuilder, and the result of
 * CampaignIdFormat.appendCampaignId with the InAppCampaign is returned.
 */
package app.inapp

import app.image.request.InAppCampaign
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import logformat.CampaignIdFormat

class ShowInAppAttemptLog(
    val inApp: InAppController,
    val campaign: InAppCampaign,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        val sb = StringBuilder().append(inApp.tag)
            .append(" showInApp() : Will try to show in-app. Campaign id: ")
        return CampaignIdFormat.appendCampaignId(campaign, sb)
    }
}
