/*
 * When invoked, hands the GeneralInAppHandler tag to StringConcat.appendAndBuild with a fixed
 * showGeneralInApp() note that a general in-app will be tried.
 */
package app.inapp

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import text.StringConcat

class ShowGeneralInAppAttemptLog(
    val generalInApp: GeneralInAppHandler,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any =
        StringConcat.appendAndBuild(
            StringBuilder(),
            generalInApp.tag,
            " showGeneralInApp() : Will try to show general inapp",
        )
}
