package app.ui.webview

import android.webkit.WebChromeClient
import permission.PermissionCallback
import ralrevik.application.ui.webview.BankWebViewActivity

class FileChooserGrantedCallback(val activity: BankWebViewActivity, val params: WebChromeClient.FileChooserParams) : PermissionCallback() {
    /**
     * Once permission is granted, reopens the file chooser with the original params.
     */
    override fun onResult() {
        activity.openFileChooser(params)
    }


}
