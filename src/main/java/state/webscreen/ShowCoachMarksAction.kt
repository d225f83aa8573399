package state.webscreen

import webscreen.WebScreenEvent

/**
 * Type 2 asks for the send coach marks, any other type for the receive ones; the event picks the
 * list and the sheet is then shown (HideCoachMarksAction hides it again).
 */
class ShowCoachMarksAction(
    private val state: WebScreenState,
    private val type: Int
) {
    suspend operator fun invoke() {
        state.emit(if (type == 2) WebScreenEvent.SHOW_SEND_COACH_MARKS else WebScreenEvent.SHOW_RECEIVE_COACH_MARKS)
        state.sheetState.show()
    }
}
