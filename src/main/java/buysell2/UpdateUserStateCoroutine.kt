/*
 * Sets the screen state's logged-in flag to whether the given master state holds a non-null fuser.
 * It never suspends, even though it is declared as a suspend function.
 */
package buysell2

import feature.future.FMasterState

class UpdateUserStateCoroutine(
    viewModel: BuySellScreenState,
    userState: FMasterState,
) : suspend () -> Unit {
    private val viewModel: BuySellScreenState = viewModel
    private val userState: FMasterState = userState
    override suspend operator fun invoke() {
        viewModel.isUserLoggedIn.value = userState.fuser != null
    }
}
