/*
 * Function object producing, each time it is called, the activity-tagged log line that records a
 * granted notification permission.
 */
package permission

import com.moengage.pushbase.internal.activity.PermissionActivity

/**
 * Log message for a granted permission.
 */
internal class PermissionGrantedMessage(val permissionActivity: PermissionActivity) : () -> String {
    override fun invoke(): String {
        return "${permissionActivity.tag} requestNotificationPermissionLauncher : Permission Granted."
    }
}
