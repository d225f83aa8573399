/*
 * Builds, only when invoked, a message joining the InAppController tag with a dismissInApp()
 * marker through StringConcat.appendAndBuild.
 */
package app.inapp

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import text.StringConcat

class DismissInAppStartLog(
    val inApp: InAppController,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any =
        StringConcat.appendAndBuild(StringBuilder(), inApp.tag, " dismissInApp() : ")
}
