/*
 * Declares a sealed set of permissions, each pairing an Android permission string with a display
 * label; CameraPermission is its one case.
 */
package app.permission2

sealed class Permission {
    abstract val permissionName: String
    abstract val permissionLabel: String

    data object CameraPermission : Permission() {
        override val permissionName: String = "android.permission.CAMERA"
        override val permissionLabel: String = "Camera"

        override fun toString(): String = "Camera"
    }
}
