/*
 * When invoked, passes the InAppController tag and a getAutoDismissRunnableForCampaign() marker to
 * StringConcat.appendAndBuild and returns its result.
 */
package app.inapp

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import text.StringConcat

class AutoDismissRunnableLog(
    val inApp: InAppController,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any =
        StringConcat.appendAndBuild(StringBuilder(), inApp.tag, " getAutoDismissRunnableForCampaign() : ")
}
