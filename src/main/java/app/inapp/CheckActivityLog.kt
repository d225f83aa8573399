/*
 * Builds, on each call, a log message naming the class of the activity passed to
 * checkAndRegisterActivity.
 */
package app.inapp

import android.app.Activity

class CheckActivityLog(private val activity: Activity) : () -> String {
    override fun invoke(): String {
        return "InApp_8.2.0_InAppModuleManager checkAndRegisterActivity() : ${activity::class.java.name}"
    }
}
