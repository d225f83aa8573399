/*
 * Applies a market fee-summary Outcome to the view model's limitState, the same flow the limit
 * version writes. On success it can first pass the summary through withPriceUpdated before storing
 * it.
 */
package jalterel.buysell

import app.core.Outcome
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import jalterel.data.QtFeeSummaryData
import ui2.Marker

suspend fun CalculateMarketFeeSummary(
    outcome: Outcome<String, QtFeeSummaryData>,
    viewModel: QtBuySellViewModel,
    applyDiscount: Boolean
) {
    val state = viewModel.limitState
    when (outcome) {
        Outcome.Loading -> {
            state.update { it.copy(progressState = Marker.Loading, errorMessage = null) }
        }

        is Outcome.Success -> {
            // When applyDiscount is true, the data is transformed inside the QtFeeSummaryData
            // scope, and the !! throws if a successful outcome has null data. Otherwise the data
            // is stored as received.
            val summary = if (applyDiscount) with(QtFeeSummaryData) { outcome.data!!.withPriceUpdated() } else outcome.data
            state.update { it.copy(progressState = Marker.Success, summary = summary) }
        }

        is Outcome.Failure -> {
            state.update { it.copy(progressState = Marker.Error, errorMessage = outcome.message) }
            delay(500)
        }
    }
}
