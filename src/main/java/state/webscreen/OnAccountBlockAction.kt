/*
 * Emits the ACCOUNT_BLOCK event through the shared web screen state.
 */
package state.webscreen

import webscreen.WebScreenEvent

class OnAccountBlockAction(val state: WebScreenState) {
    suspend operator  fun invoke() {
        state.emit(WebScreenEvent.ACCOUNT_BLOCK)
    }
}
