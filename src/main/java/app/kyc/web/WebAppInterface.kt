/*
 * Lets JavaScript in the web page call into the native web screen state. The two query methods
 * answer the page directly with a value. Every event method instead logs its name and arguments,
 * then launches a new action object in the state's coroutine scope and returns to the page at
 * once, without waiting for the action. Each action is given the same WebScreenState, so all of
 * them work on one shared screen state.
 */
package app.kyc.web

import android.webkit.JavascriptInterface
import app.log.Logger2
import app.setup.EventBridge
import core.vibrate
import app.ui.animation.ShakeConfig
import kotlinx.coroutines.launch
import state.webscreen.CopyToClipboardAction
import state.webscreen.OnAccountBlockAction
import state.webscreen.OnBackNavAction
import state.webscreen.OnForgetPinAction
import state.webscreen.OnRedirectToExternalLinkAction
import state.webscreen.OnTabChangeAction
import state.webscreen.OnVisibilityChangeAction
import state.webscreen.OpenCodeScannerAction
import state.webscreen.ProcessBase64ImageAction
import state.webscreen.ShareImageAction
import state.webscreen.ShowCoachMarksAction
import state.webscreen.WebScreenState

/**
 * JavaScript interface exposed to the web page; forwards its calls to the web screen state.
 */
class WebAppInterface(
    val webScreenState: WebScreenState
) : EventBridge() {
    /**
     * The page gets the clipboard's current text, or an empty string when the clipboard has no
     * text, so the page always receives a String and never null.
     */
    @JavascriptInterface
    fun fromClipboard(): String {
        Logger2.setTag("WebAppInterface")
        Logger2.debug("Function Name: fromClipboard")

        val data = webScreenState.clipboard.getText()

        return data?.text ?: ""
    }

    @JavascriptInterface
    fun isValidUser(type: Int): Boolean {
        // Only types 2 and 3 map to a tab flag. Any other type, such as 1 or 5, counts as not
        // allowed and also triggers the shake.
        val isTabShown = when (type) {
            2 -> webScreenState.tab2Allowed.value
            3 -> webScreenState.tab3Allowed.value
            else -> false
        }

        if (!isTabShown) {
            // Shake the UI, and vibrate if the config asks for it
            val shakeConfig = ShakeConfig()
            val shakeState = webScreenState.shakeState
            // Storing a fresh ShakeConfig in the shake state's config is how the shake is
            // requested from the UI.
            shakeState._config.value = shakeConfig
            if (shakeConfig.vibrate) {
                // The vibration length is the shake's iteration count times 100, so a config with
                // 3 iterations vibrates for 300.
                vibrate(shakeState.context, shakeConfig.iterations * 100L)
            }
        }

        return isTabShown
    }

    @JavascriptInterface
    fun onAccountBlock() {
        Logger2.setTag("WebAppInterface")
        Logger2.debug("Function Name: onAccountBlock")

        // The action is built and invoked inside the launched coroutine, so the page's call
        // returns before the action has run.
        webScreenState.scope.launch { OnAccountBlockAction(webScreenState)() }
    }

    @JavascriptInterface
    fun onBackNav() {
        Logger2.setTag("WebAppInterface")
        Logger2.debug("Function Name: onBackNav")

        webScreenState.scope.launch { OnBackNavAction(webScreenState)() }
    }

    @JavascriptInterface
    fun onForgetPin() {
        Logger2.setTag("WebAppInterface")
        Logger2.debug("Function Name: onForgetPin")

        webScreenState.scope.launch { OnForgetPinAction(webScreenState)() }
    }

    @JavascriptInterface
    fun onTabChange(type: Int) {
        Logger2.setTag("WebAppInterface")
        Logger2.debug("Function Name: onTabChange -> Type -> $type")

        // The tab type is passed on unchecked; unlike isValidUser, this method does not limit it
        // to 2 or 3.
        webScreenState.scope.launch { OnTabChangeAction(webScreenState, type)() }
    }

    @JavascriptInterface
    fun onVisibilityChange(isVisible: Boolean) {
        Logger2.setTag("WebAppInterface")
        Logger2.debug("Function Name: onVisibilityChange -> $isVisible")

        webScreenState.scope.launch { OnVisibilityChangeAction(webScreenState, isVisible)() }
    }

    @JavascriptInterface
    fun openCodeScanner() {
        Logger2.setTag("WebAppInterface")
        Logger2.debug("Function Name: openCodeScanner")

        // Unlike the other actions, this one gets an extra constant flag, which is always true
        // from this bridge.
        webScreenState.scope.launch { OpenCodeScannerAction(webScreenState, true)() }
    }

    @JavascriptInterface
    fun processBase64Image(base64: String, text: String) {
        Logger2.setTag("WebAppInterface")
        Logger2.debug("Function Name: processBase64Image -> Base64 -> $base64   Text -> $text")

        // Both strings are passed to the action exactly as the page sent them, with no decoding
        // here.
        webScreenState.scope.launch { ProcessBase64ImageAction(webScreenState, base64, text)() }
    }

    @JavascriptInterface
    fun redirectToUrl(url: String) {
        Logger2.setTag("WebAppInterface")
        Logger2.debug("Function Name: shareImage -> URL -> $url")

        webScreenState.scope.launch { OnRedirectToExternalLinkAction(webScreenState, url)() }
    }

    @JavascriptInterface
    fun shareImage() {
        Logger2.setTag("WebAppInterface")
        Logger2.debug("Function Name: shareImage")

        webScreenState.scope.launch { ShareImageAction(webScreenState)() }
    }

    @JavascriptInterface
    fun showCoachMarks(type: Int) {
        Logger2.setTag("WebAppInterface")
        Logger2.debug("Function Name: showCoachMarks -> $type")

        webScreenState.scope.launch { ShowCoachMarksAction(webScreenState, type)() }
    }

    @JavascriptInterface
    fun toClipboard(data: String) {
        Logger2.setTag("WebAppInterface")
        Logger2.debug("Function Name: toClipboard -> $data")

        // Copying goes through an action in the scope, while reading the clipboard in
        // fromClipboard happens directly on the calling thread.
        webScreenState.scope.launch { CopyToClipboardAction(webScreenState, data)() }
    }
}
