package state.webscreen

/**
 * NONE is emitted only after the suspending hide() call returns.
 */
class HideCoachMarksAction(private val state: WebScreenState) {
    suspend operator fun invoke() {
        state.sheetState.hide()
        state.emit(BaseResponse.NONE)
    }
}
