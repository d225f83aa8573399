/*
 * Builds, only when invoked, a message joining the CampaignManager tag with a conditionAction()
 * marker through StringConcat.appendAndBuild.
 */
package app.inapp

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import text.StringConcat

class ConditionActionLog(
    val action: CampaignManager,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any =
        StringConcat.appendAndBuild(StringBuilder(), action.tag, " conditionAction() : ")
}
