/*
 * Function object that builds, on each call, a log line tagged with the activity, reporting a
 * denied notification permission.
 */
package permission

import com.moengage.pushbase.internal.activity.PermissionActivity

/**
 * Log message for a denied permission.
 */
internal class PermissionDeniedMessage(val permissionActivity: PermissionActivity) : () -> String {
    override fun invoke(): String {
        return "${permissionActivity.tag} requestNotificationPermissionLauncher : Permission Denied."
    }
}
