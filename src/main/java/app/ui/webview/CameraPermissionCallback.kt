/*
 * Task that shows an error snackbar on the web-view activity asking for permission: camera only on
 * Android 10 (Q) and later, camera and storage on earlier versions.
 */
package app.ui.webview

import android.os.Build
import task.ClickTask
import ralrevik.application.ui.webview.BankWebViewActivity
import ralrevik.application.utils.Utils

class CameraPermissionCallback(val activity: BankWebViewActivity) : ClickTask() {

    override fun run() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Utils.showErrorSnackbar(
                activity,
                "Please allow permission for camera "
            )
        } else {
            Utils.showErrorSnackbar(
                activity,
                "Please allow permission for camera and storage"
            )
        }
    }
}
