/*
 * Builds a string only when invoked, from the InAppController tag, an onAutoDismiss() marker and
 * the CampaignSummary's campaign id, joined by plain concatenation.
 */
package app.inapp

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import payload.CampaignSummary

class AutoDismissCampaignLog(
    val inApp: InAppController,
    val campaign: CampaignSummary,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any =
        inApp.tag + " onAutoDismiss() : campaignId: " + "${campaign.campaignId}"
}
