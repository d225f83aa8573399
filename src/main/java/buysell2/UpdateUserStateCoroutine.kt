package buysell2

import feature.future.FMasterState

class UpdateUserStateCoroutine(
    viewModel: FBuySellScreenState,
    userState: FMasterState,
) : suspend () -> Unit {
    private val viewModel: FBuySellScreenState = viewModel
    private val userState: FMasterState = userState
    override suspend operator fun invoke() {
        // Logged in depends only on fUser being non-null. No other user field is checked.
        viewModel.isUserLoggedIn.value = userState.fUser != null
    }
}
