/*
 * Builds a fixed-prefix registerActivity() string when invoked, ending with the runtime class name
 * of the given Activity.
 */
package app.inapp

import android.app.Activity
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class RegisterActivityLog(
    val activity: Activity,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any =
        "InApp_8.2.0_InAppModuleManager registerActivity() : ${activity.javaClass.name}"
}
