package app.ui.webview

import android.os.Build
import permission.PermissionCallback
import ralrevik.application.ui.webview.BankWebViewActivity
import ralrevik.application.utils.Utils

class CameraPermissionCallback(val activity: BankWebViewActivity) : PermissionCallback() {

    override fun onResult() {
        // From Android 10 (Q) the copied text asks only for camera; earlier versions ask for
        // camera and storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Utils.copyToClipboard(
                activity,
                "Please allow permission for camera "
            )
        } else {
            Utils.copyToClipboard(
                activity,
                "Please allow permission for camera and storage"
            )
        }
    }
}
