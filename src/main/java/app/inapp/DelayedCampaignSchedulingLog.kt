/*
 * When invoked, hands the GeneralInAppHandler tag to StringConcat.appendAndBuild with a fixed
 * showGeneralInApp() note that a delayed campaign is being scheduled.
 */
package app.inapp

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import text.StringConcat

class DelayedCampaignSchedulingLog(
    val generalInApp: GeneralInAppHandler,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any =
        StringConcat.appendAndBuild(
            StringBuilder(),
            generalInApp.tag,
            " showGeneralInApp() : Delayed campaign, scheduling campaign",
        )
}
