package state.webscreen

import webscreen.WebScreenEvent

/**
 * Type 2 asks for the send coach marks, any other type for the receive ones.
 */
class ShowCoachMarksAction(
    private val state: WebScreenState,
    private val type: Int
) {
    suspend operator fun invoke() {
        state.emit(if (type == 2) WebScreenEvent.SHOW_SEND_COACH_MARKS else WebScreenEvent.SHOW_RECEIVE_COACH_MARKS)
    }
}
