/*
 * Builds a rejection message for isCampaignEligibleForDisplay() when invoked. The
 * DisplayEligibility tag and prefix go into a fresh StringBuilder, which
 * StringConcat.appendAndBuild receives with the campaign id and the invalid-context reason.
 */
package app.inapp

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import model.CampaignMeta
import text.StringConcat

class CampaignInvalidContextLog(
    val eligibility: DisplayEligibility,
    val campaignMeta: CampaignMeta,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any =
        StringConcat.appendAndBuild(
            StringBuilder().append(eligibility.tag)
                .append(" isCampaignEligibleForDisplay() : Cannot show campaign: "),
            campaignMeta.campaignId,
            " reason: invalid current context",
        )
}
