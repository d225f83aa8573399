/*
 * Task that calls the activity's file chooser again with the same stored parameters it was built
 * with.
 */
package app.ui.webview

import android.webkit.WebChromeClient
import task.ClickTask
import ralrevik.application.ui.webview.BankWebViewActivity

class FileChooserRetryCallback(val activity: BankWebViewActivity, val params: WebChromeClient.FileChooserParams) : ClickTask() {
    override fun run() {
        activity.openFileChooser(params)
    }
}
