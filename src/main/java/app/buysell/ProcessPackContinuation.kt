/*
 * Handles the outcome of a pack order by tracking analytics and updating `cryptopackState`. On
 * Loading, it records the pack name and amount, clears the trending packs and marks the state as
 * Processing. On Success, it broadcasts a `PackPurchased` event on the IO dispatcher and fills in
 * the trending packs. On Failure, it stores the error message with a Failed marker.
 */
package app.buysell

import androidx.lifecycle.viewModelScope
import app.core.Outcome
import app.crypto.model.TrendingPackData
import events.ActivityUpdateEvent
import events.ActivityUpdateEventBus
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.synenia.toPackUiData
import ui2.Marker
import kotlinx.coroutines.Dispatchers

class ProcessPackContinuation(
    private val viewModel: BuySellViewModel,
    private val amount: Double
) : suspend (Outcome<String, List<TrendingPackData>>) -> Unit {
    override suspend fun invoke(result: Outcome<String, List<TrendingPackData>>) {
        when (result) {
            is Outcome.Success -> {
                viewModel.trackEvent("cyravio_success")
                // The same event name carries 200 on success and 404 on failure.
                viewModel.trackEvent("buy_sell_orders", 200)

                // `launch` returns at once, so the state update below does not wait for the event
                // to be delivered.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    ActivityUpdateEventBus.events.emit(ActivityUpdateEvent.PackPurchased)
                }

                viewModel.cryptopackState.update {
                    it.copy(
                        trendingPacks = result.data!!.map { data -> data.toPackUiData() },
                        progressState = Marker.Success,
                    )
                }
            }

            is Outcome.Failure -> {
                viewModel.trackEvent("cyravio_orderfailed")
                viewModel.trackEvent("buy_sell_orders", 404)

                viewModel.cryptopackState.update {
                    it.copy(
                        progressState = Marker.Failed,
                        errorMessage = result.message
                    )
                }
            }

            Outcome.Loading -> {
                viewModel.cryptopackState.update {
                    it.copy(
                        packName = viewModel.uiState.value.basicInfo?.packName.orEmpty(),
                        trendingPacks = emptyList(),
                        amount = amount,
                        progressState = Marker.Processing,
                    )
                }
            }
        }
    }
}
