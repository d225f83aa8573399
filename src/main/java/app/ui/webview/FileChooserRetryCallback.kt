package app.ui.webview

import android.webkit.WebChromeClient
import permission.PermissionCallback
import ralrevik.application.ui.webview.BankWebViewActivity

class FileChooserRetryCallback(val activity: BankWebViewActivity, val params: WebChromeClient.FileChooserParams) : PermissionCallback() {
    /**
     * On retry, reopens the file chooser with the same params it was built with.
     */
    override fun onResult() {
        activity.openFileChooser(params)
    }
}
