package state.webscreen

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import webscreen.WebScreenEvent

class ShareImageAction(private val state: WebScreenState) {
    /**
     * Shares once shareData exists; otherwise it processes the stored base64 and then calls itself
     * again.
     * It stops there when the processing produced no shareData (text or undecodable payloads).
     */
    suspend operator fun invoke() {
        if (state.shareData != null) {
            state.emit(WebScreenEvent.SHOW_SHARE_SHEET)
        } else {
            // With no stored base64 there is nothing to process or share.
            val base64 = state.base64Image ?: return
            val text = state.shareText ?: ""
            state.scope.launch { ProcessBase64ImageAction(state, base64, text)() }
            // Give the image processing a moment, then try sharing again
            delay(50)
            if (state.shareData == null) return
            state.scope.launch { ShareImageAction(state)() }
        }
    }
}
