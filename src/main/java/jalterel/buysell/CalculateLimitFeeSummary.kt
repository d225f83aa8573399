/*
 * Applies one fee-summary Outcome to the view model's limitState. Loading clears any old error,
 * Success stores the returned summary, and Failure records the message.
 */
package jalterel.buysell

import app.core.Outcome
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import jalterel.data.QtFeeSummaryData
import ui2.Marker

suspend fun CalculateLimitFeeSummary(
    outcome: Outcome<String, QtFeeSummaryData>,
    viewModel: QtBuySellViewModel
) {
    val state = viewModel.limitState
    when (outcome) {
        Outcome.Loading -> {
            state.update { it.copy(progressState = Marker.Loading, errorMessage = null) }
        }

        is Outcome.Success -> {
            state.update { it.copy(progressState = Marker.Success, summary = outcome.data) }
        }

        is Outcome.Failure -> {
            state.update { it.copy(progressState = Marker.Error, errorMessage = outcome.message) }
            // Suspends the caller for 500 ms after the error is written. The state is not touched
            // again afterwards.
            delay(500)
        }
    }
}
