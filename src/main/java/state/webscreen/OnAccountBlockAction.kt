package state.webscreen

/**
 * Signals ACCOUNT_BLOCK through state.emit and changes no other state.
 */
class OnAccountBlockAction(val state: WebScreenState) {
    suspend operator  fun invoke() {
        state.emit(BaseResponse.ACCOUNT_BLOCK)
    }
}
