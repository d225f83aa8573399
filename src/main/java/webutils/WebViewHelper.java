package webutils;

import android.webkit.WebView;

/** Android 9+ (API 28) part of the web views' setup, called only where SDK_INT >= P. */
public final class WebViewHelper {
    private WebViewHelper() {
    }

    /** The callers show no Android 9 setting that it must apply, so it applies none. */
    public static void configure(WebView webView) {
    }
}
