package permission

import com.moengage.pushbase.internal.activity.PermissionActivity

/**
 * Log message for a failed notification permission request.
 */
internal class RequestPermissionFailedMessage(val permissionActivity: PermissionActivity) :
    () -> String {
    /**
     * Ends at the separator and gives only the tag and the method name.
     */
    override fun invoke(): String {
        return "${permissionActivity.tag} requestNotificationPermission() : "
    }
}
