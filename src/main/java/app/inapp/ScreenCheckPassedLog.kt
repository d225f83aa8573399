/*
 * When invoked, hands the DisplayEligibility tag to StringConcat.appendAndBuild with a fixed note
 * that the show-only-in-screen check in isCampaignEligibleForDisplay() passed.
 */
package app.inapp

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import text.StringConcat

class ScreenCheckPassedLog(
    val eligibility: DisplayEligibility,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any = StringConcat.appendAndBuild(
        StringBuilder(),
        eligibility.tag,
        " isCampaignEligibleForDisplay() : Show only in screen check has passed",
    )
}
