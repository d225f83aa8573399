/*
 * Restarts a pack flow. It launches two IO coroutines in the view model scope, one running
 * SetInfoContinuation for packId with true and one clearing state, then calls onBuyAgain at once
 * without waiting for them.
 */
package app.buysell

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PackScreenLaunchCallback(private val viewModel: BuySellViewModel,
    private val onBuyAgain: () -> Unit,
    private val packId: Long,
) : Function0<Unit> {

    override fun invoke() {
        viewModel.viewModelScope.launch(
            Dispatchers.IO,
            block = SetInfoContinuation(
                viewModel,
                packId,
                true
            )
        )
        // The two launches are independent, so set-info and clear-state can finish in either
        // order.
        viewModel.viewModelScope.launch(
            Dispatchers.IO,
            block = { ClearStateCoroutine(viewModel).clearState() }
        )
        onBuyAgain()
    }
}
