package webview.compose

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.callbacks2.SwitchLambda
import ui2.Marker

/**
 * One WebView kept across compositions, with its load [status] (Loading, Success or Error) as
 * Compose state. [url] and [parsedUrl] are the values given to rememberWebViewState.
 */
@SuppressLint("SetJavaScriptEnabled")
class WebViewState(context: Context, val url: String?, val parsedUrl: Pair<String, Set<String>>?) {
    var status: Marker by mutableStateOf(Marker.Loading)

    val webView: WebView = WebView(context).apply {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                status = Marker.Loading
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                if (status != Marker.Error) status = Marker.Success
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                // Only a failure of the page itself counts; a failed sub-resource does not.
                if (request?.isForMainFrame == true) status = Marker.Error
            }
        }
    }

    /** The AndroidView factory: the kept WebView, sized to fill its parent. */
    fun createWebView(context: Context): WebView = SwitchLambda(this, 15).invoke(context) as WebView

    fun load(url: String, headers: Map<String, String>?) {
        status = Marker.Loading
        webView.loadUrl(url, headers ?: emptyMap())
    }

    fun loadUrl(url: String, headers: Map<String, String>?) = load(url, headers)

    /** Loads [url] with the auth token sent as a Bearer Authorization header. */
    fun loadAuthorized(url: String, token: String) = load(url, mapOf("Authorization" to "Bearer $token"))

    fun loadUrlWithToken(url: String, token: String) = loadAuthorized(url, token)

    fun execute(script: String) {
        webView.evaluateJavascript(script, null)
    }
}
