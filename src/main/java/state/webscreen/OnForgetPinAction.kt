/*
 * Emits the FORGOT_PIN event through the shared web screen state.
 */
package state.webscreen

import webscreen.WebScreenEvent

class OnForgetPinAction(val state: WebScreenState) {
    suspend operator fun invoke() {
        state.emit(WebScreenEvent.FORGOT_PIN)
    }
}
