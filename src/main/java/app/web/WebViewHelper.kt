package app.web

import android.os.Build
import android.webkit.WebView
import androidx.annotation.RequiresApi

/** WebView set-up shared by the in-app web pages; callers run it on API 28 and later. */
object WebViewHelper {
    @RequiresApi(Build.VERSION_CODES.P)
    fun configure(webView: WebView) {
        webView.settings.safeBrowsingEnabled = true
    }
}
