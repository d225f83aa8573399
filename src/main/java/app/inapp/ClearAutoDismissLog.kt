/*
 * Builds, when invoked, a log message with the controller's tag, saying all auto-dismiss runnables
 * for the given activity's class will be cleared.
 */
package app.inapp

import android.app.Activity

class ClearAutoDismissLog(private val owner: InAppController, private val activity: Activity) : () -> String {
    override fun invoke(): String {
        return "${owner.tag} clearAutoDismissCacheForActivity() : will clear all auto dismiss runnable for ${activity::class.java.name}"
    }
}
