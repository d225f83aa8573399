package app.futures.ui

import androidx.compose.runtime.MutableState
import app.navigation.MainDestination
import webview.compose.WebViewState

/**
 * Back press on the send/receive web screen: while the page can go back, and its loading view is
 * not showing, the page goes back; otherwise the screen is left.
 */
class OnStateAction(
    private val state: WebViewState,
    private val handleNav: (MainDestination) -> Unit,
    private val isShowingTitle: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (!isShowingTitle.value && state.webView.canGoBack()) {
            state.webView.goBack()
        } else {
            handleNav(MainDestination.BackDestination)
        }
    }
}
