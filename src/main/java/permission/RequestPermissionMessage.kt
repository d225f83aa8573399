/*
 * Function object producing, when called, an activity-tagged log line announcing that the
 * notification permission is being requested.
 */
package permission

import com.moengage.pushbase.internal.activity.PermissionActivity

/**
 * Log message for requesting the notification permission.
 */
internal class RequestPermissionMessage(val permissionActivity: PermissionActivity) :
    () -> String {
    override fun invoke(): String {
        return "${permissionActivity.tag} requestNotificationPermission() : Requesting permission"
    }
}
