/*
 * When invoked, passes the GeneralInAppHandler tag and a getSelfHandledInApp() marker to
 * StringConcat.appendAndBuild and returns its result.
 */
package app.inapp

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import text.StringConcat

class SelfHandledInAppLog(
    val generalInApp: GeneralInAppHandler,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any =
        StringConcat.appendAndBuild(StringBuilder(), generalInApp.tag, " getSelfHandledInApp() : ")
}
