/*
 * Launches a state clear on IO and, without waiting for it, refreshes user state from uiState's
 * current user and pair data.
 */
package buysell2

import androidx.lifecycle.viewModelScope
import app.log.Logger2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Retry(
    private val viewModel: BuySellViewModel,
) {
    fun retry() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            ClearStateCoroutine(viewModel)
        }
        Logger2.forest.setTag("FBuySell")
        Logger2.forest.debug(
            "retry"
        )
        // Both values are read immediately, not after the launched IO coroutine finishes.
        val fUserData = viewModel.uiState.value.fUserData
        val fPairData = viewModel.uiState.value.fPairData
        viewModel.refreshUserState(fUserData, fPairData)
    }
}
