/*
 * Sends a leverage change for the current pair and reports the outcome through the UI state. run
 * rounds the requested leverage to a whole number, skips the request when it matches the stored
 * leverage, and otherwise collects the repository's update flow in the view model scope. Success
 * and failure each write an actionExecutedInfo triple for the UI; success also waits a second and
 * reloads contract leverage.
 */
package buysell2

import androidx.lifecycle.viewModelScope
import app.core.Outcome
import app.log.Logger2
import java.math.RoundingMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ui2.NumberUtils

class UpdateLeverageJob(
    private val viewModel: BuySellViewModel,
    private val leverage: Float
) {

    suspend fun run() {
        // Without a current pair id the job returns and sends nothing.
        val orderPrice = this.viewModel.currentPairId ?: return
        // The leverage is formatted with zero decimals under HALF_UP rounding and parsed back, so
        // a request of 2.5 yields 3.
        val n = java.lang.Integer.parseInt(
            NumberUtils.formatWithRounding(
                this.leverage.toDouble(),
                0,
                RoundingMode.HALF_UP,
                2
            )
        )
        val value = this.viewModel.uiState.value.leverage
        // Skips the network call when the rounded value equals the first element of the stored
        // leverage pair.
        if (value != null && n == (value.first as Number).toInt()) {
            return
        }

        this.viewModel.orderRepo.updateLeverage(n, orderPrice)
            .flowOn(Dispatchers.IO)
            .onEach { result ->
                when (result) {
                    is Outcome.Success -> {
                        Logger2.forest.debug((result.data as Boolean).toString())
                        val uiState = this.viewModel.uiState
                        while (true) {
                            val existingValue = uiState.value
                            // Compare-and-set retry loop, so the copy is always built from the
                            // latest state and keeps fields changed by other writers.
                            if (uiState.compareAndSet(
                                    existingValue,
                                    existingValue.copy(
                                        actionExecutedInfo = Triple(
                                            true,
                                            Pair(
                                                "Leverage Updated Successfully",
                                                "Leverage has been adjusted ${n}x."
                                            ),
                                            true
                                        )
                                    )
                                )
                            ) {
                                break
                            }
                        }
                        // The one-second pause runs inside onEach, so the collector waits too
                        // before handling any later emission.
                        delay(1000L)
                        this.viewModel.orderRepo.refreshContractLeverage()
                    }

                    is Outcome.Failure -> {
                        val message = result.message
                        Logger2.forest.debug("${result.debugError}\n${result.errorData}\n$message ")
                        val uiState = this.viewModel.uiState
                        while (true) {
                            val existingValue = uiState.value
                            // Failures show an "Error" title with the repository's message,
                            // written through the same retry loop.
                            if (uiState.compareAndSet(
                                    existingValue,
                                    existingValue.copy(
                                        actionExecutedInfo = Triple(
                                            false,
                                            Pair("Error", message),
                                            true
                                        )
                                    )
                                )
                            ) {
                                break
                            }
                        }
                    }

                    is Outcome.Loading -> {
                        // Loading emissions are only logged; the UI state stays unchanged.
                        Logger2.forest.debug(result.toString())
                    }
                }
            }
            .launchIn(this.viewModel.viewModelScope)
    }
}
