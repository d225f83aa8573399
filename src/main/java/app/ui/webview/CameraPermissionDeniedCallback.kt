package app.ui.webview

import android.os.Build
import permission.PermissionCallback
import ralrevik.application.ui.webview.BankWebViewActivity
import ralrevik.application.utils.Utils

class CameraPermissionDeniedCallback(val activity: BankWebViewActivity) : PermissionCallback(){
    override fun onResult() {
        // On Android 10 (Q) and later the text names only camera; below that it also names
        // storage.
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
