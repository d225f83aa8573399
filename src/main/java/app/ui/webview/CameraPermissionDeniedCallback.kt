/*
 * Run as a task, shows an error snackbar on the web-view activity asking the user to grant access;
 * from Android 10 (Q) up it names the camera alone, below that camera and storage.
 */
package app.ui.webview

import android.os.Build
import task.ClickTask
import ralrevik.application.ui.webview.BankWebViewActivity
import ralrevik.application.utils.Utils

class CameraPermissionDeniedCallback(val activity: BankWebViewActivity) : ClickTask(){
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
