/*
 * Logs the cookie key, value and success flag once WebView reports the result of setting a cookie.
 */
package webview.compose

import android.webkit.ValueCallback
import app.log.Logger2

private class CookieSetCallback(
    private val key: String,
    private val value: String
) : ValueCallback<Boolean> {
    override fun onReceiveValue(success: Boolean?) {
        Logger2.log("Set cookie: $key=$value success: $success")
    }
}
