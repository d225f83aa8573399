/*
 * When invoked, hands the DisplayEligibility tag to StringConcat.appendAndBuild with a fixed note
 * that the expiry check in isCampaignEligibleForDisplay() passed.
 */
package app.inapp

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import text.StringConcat

class CampaignExpiryPassedLog(
    val eligibility: DisplayEligibility,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any =
        StringConcat.appendAndBuild(
            StringBuilder(),
            eligibility.tag,
            " isCampaignEligibleForDisplay() : Campaign expiry check passed.",
        )
}
