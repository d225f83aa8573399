/*
 * Copies the master state's user into the buy/sell view model state, logs, and then refreshes
 * user-dependent data.
 */
package buysell2

import feature.future.FMasterState
import kotlinx.coroutines.flow.update
import timber.log.Timber

class UpdateUserStateLambda(private val viewModel: BuySellViewModel, private val userState: FMasterState) {

    fun updateUserState() {
        viewModel.uiState.update { currentState ->
            currentState.copy(
                    fUserData = userState.fuser
            )
        }
        Timber.tag("FBuySell").d("updateUserState")
        // fPairData is read after the update, so the refresh pairs the new user with the latest
        // pair.
        viewModel.refreshUserState(userState.fuser, viewModel.uiState.value.fPairData)
    }
}
