/*
 * Builds a dismissInApp() message when invoked. The InAppController tag and marker go into a
 * StringBuilder, which StringConcat.appendAndBuild receives with the CampaignSummary's campaign id
 * and a removed-from-hierarchy note.
 */
package app.inapp

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import payload.CampaignSummary
import text.StringConcat

class DismissInAppRemovedLog(
    val inApp: InAppController,
    val campaign: CampaignSummary,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any =
        StringConcat.appendAndBuild(
            StringBuilder().append(inApp.tag).append(" dismissInApp() : "),
            campaign.campaignId,
            " removed from hierarchy",
        )
}
