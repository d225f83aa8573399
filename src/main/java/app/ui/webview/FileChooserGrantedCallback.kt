/*
 * Task that opens the web-view activity's file chooser with the chooser parameters captured at
 * construction.
 */
package app.ui.webview

import android.webkit.WebChromeClient
import task.ClickTask
import ralrevik.application.ui.webview.BankWebViewActivity

class FileChooserGrantedCallback(val activity: BankWebViewActivity, val params: WebChromeClient.FileChooserParams) : ClickTask() {
    override fun run() {
        activity.openFileChooser(params)
    }


}
