/*
 * Builds a multi-line string for an eligibility check when invoked. It starts with the
 * DisplayEligibility tag and the campaign id, then puts the toString forms of CampaignMeta and
 * CampaignState on separate lines.
 */
package app.inapp

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import model.CampaignMeta
import model.CampaignState

class CampaignEvaluationLog(
    val eligibility: DisplayEligibility,
    val campaignMeta: CampaignMeta,
    val state: CampaignState,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any =
        eligibility.tag + " isCampaignEligibleForDisplay() : Evaluating: " +
            "${campaignMeta.campaignId}" + "\n Campaign meta: " + "$campaignMeta" + " \n State: " +
            "$state"
}
