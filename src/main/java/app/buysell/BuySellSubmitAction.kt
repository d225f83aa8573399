/*
 * Submits a buy or sell of the current pack. It calls the view model's repository with the pack id
 * from the current UI state, handles each emission through ProcessPackContinuation, and collects
 * the flow in the view model scope, with upstream work on IO.
 */
package app.buysell

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class BuySellSubmitAction(
    private val viewModel: BuySellViewModel,
    private val isBuy: Boolean,
) : Function2<Double, Boolean, Unit> {

    override fun invoke(amount: Double, flag: Boolean) {
        viewModel.packRepository.buySellPack(
            viewModel.uiState.value.id,
            isBuy,
            amount,
            flag
        )
            .onEach(
                ProcessPackContinuation(
                    viewModel,
                    amount
                )
            )
            .flowOn(Dispatchers.IO)
            .launchIn(viewModel.viewModelScope)
        // launchIn does not block, so these events are recorded right after launch, before any
        // repository result arrives.
        viewModel.trackEvent("cryptopack_final_buy_sell")
        viewModel.trackEvent("CyraVio Buy Sell Summary", amountValue = amount)
    }
}
