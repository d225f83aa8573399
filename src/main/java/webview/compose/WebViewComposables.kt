/*
 * Wraps an Android WebView in a full-size Compose Box whose layers follow WebViewState.status.
 * Loading shows the caller's onLoading content, Error shows onError above the page, and the
 * WebView fades in only on Success. rememberWebViewState builds the state once and can attach a
 * JavaScript interface to its WebView.
 */
package webview.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import ui2.Marker

@Composable
fun WebViewWithCallbacks(
    onLoading: @Composable BoxScope.() -> Unit,
    onError: @Composable BoxScope.() -> Unit,
    modifier: Modifier = Modifier,
    state: WebViewState = rememberWebViewState(),
) {
    WebViewOverlay(onLoading, onError, state, modifier)
}

@Composable
private fun WebViewOverlay(
    onLoading: @Composable BoxScope.() -> Unit,
    onError: @Composable BoxScope.() -> Unit,
    state: WebViewState,
    modifier: Modifier = Modifier
) {
    // Alpha animates toward 1 only on Success. Under Loading or Error the WebView stays in the
    // layout but is fully transparent, for example fading from 0 to 1 after DeferredTask sets
    // Success.
    val isVisible by animateFloatAsState(
        targetValue = if (state.status is Marker.Success) 1f else 0f,
        label = "webView_alpha"
    )
    Box(
        modifier = modifier.fillMaxSize()
    ) {
        AnimatedVisibility(
            visible = state.status is Marker.Loading
        ) {
            onLoading()
        }
        // zIndex 1 draws the error content above the WebView, which is declared later and would
        // otherwise be drawn on top.
        AnimatedVisibility(
            visible = state.status is Marker.Error,
            modifier = Modifier.fillMaxSize().zIndex(1f)
        ) {
            onError()
        }
        // AndroidView calls the factory when it first creates the view, not on every
        // recomposition, and the view comes from the state's createWebView.
        AndroidView(
            factory = { context -> state.createWebView(context) },
            modifier = Modifier.fillMaxSize().alpha(isVisible)
        )
    }
}

/**
 * Creates a [WebViewState] that is remembered across compositions.
 */
@Composable
fun rememberWebViewState(
    url: String? = null,
    parsedUrl: Pair<String, Set<String>>? = null,
    javascriptInterface: Pair<Any, String>? = null,
): WebViewState {
    val context = LocalContext.current
    // remember has no keys, so changes to url, parsedUrl or javascriptInterface after the first
    // composition are ignored.
    return remember {
        WebViewState(context, url, parsedUrl).apply {
            // The page reaches the object under the given name.
            javascriptInterface?.let { webView.addJavascriptInterface(it.first, it.second) }
        }
    }
}
