/*
 * Builds, only when invoked, a message joining the CampaignManager tag with a dismissAction()
 * marker through StringConcat.appendAndBuild.
 */
package app.inapp

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import text.StringConcat

class DismissActionLog(
    val action: CampaignManager,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any =
        StringConcat.appendAndBuild(StringBuilder(), action.tag, " dismissAction() : ")
}
