/*
 * When invoked, hands the InAppController tag and a fixed note to StringConcat.appendAndBuild and
 * returns its result. The note says getAutoDismissRunnableForCampaign() found the in-app closed
 * before being dismissed.
 */
package app.inapp

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import text.StringConcat

class AutoDismissClosedBeforeLog(
    val inApp: InAppController,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any =
        StringConcat.appendAndBuild(
            StringBuilder(),
            inApp.tag,
            " getAutoDismissRunnableForCampaign() : InApp was closed  before being dismissed.",
        )
}
