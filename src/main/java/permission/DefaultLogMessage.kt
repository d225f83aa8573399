package permission

import com.moengage.pushbase.internal.activity.PermissionActivity

/**
 * Basic log message prefixed with the activity's tag.
 */
internal class DefaultLogMessage(val permissionActivity: PermissionActivity) : () -> String {
    /**
     * Has an empty method name, so it gives only the tag and separator.
     */
    override fun invoke(): String {
        return "${permissionActivity.tag} () : "
    }
}
