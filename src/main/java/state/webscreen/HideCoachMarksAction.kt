/*
 * Hides the sheet first, then emits NONE to reset the screen event.
 */
package state.webscreen

import webscreen.WebScreenEvent

class HideCoachMarksAction(private val state: WebScreenState) {
    suspend operator fun invoke() {
        state.sheetState.hide()
        state.emit(WebScreenEvent.NONE)
    }
}
