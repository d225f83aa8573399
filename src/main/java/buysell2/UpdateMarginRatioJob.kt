/*
 * Computes a margin ratio triple of percent ratio, risk amount and available quantity plus
 * unrealized PnL, and writes it into the UI state by compare-and-set; without open position data
 * all three are zero.
 */
package buysell2

import ui2.NumberUtils

class UpdateMarginRatioJob(private val viewModel: BuySellViewModel) {

    suspend fun run() {
        val marginRatio = if (viewModel.uiState.value.fPairOpenPositionData != null) {
            // A loss is added to the risk numerator; a profit enlarges the denominator instead.
            // E.g. risk 10, PnL -5 and available 100 give 15 / 100, so 15 after scaling.
            val value = if (viewModel.calculateUnrealizedPnl < 0.0) {
                (viewModel.calculateRiskAmount -
                        viewModel.calculateUnrealizedPnl) / NumberUtils.orZeroDouble(
                    viewModel.availableQuantity
                )
            } else {
                viewModel.calculateRiskAmount /
                        (NumberUtils.orZeroDouble(viewModel.availableQuantity)
                                + viewModel.calculateUnrealizedPnl)
            }
            Triple<Double, Double, Double>(
                value * 100,
                viewModel.calculateRiskAmount,
                NumberUtils.orZeroDouble(viewModel.availableQuantity)
                        + viewModel.calculateUnrealizedPnl
            )
        } else Triple<Double, Double, Double>(0.0, 0.0, 0.0)
        val uiState = viewModel.uiState
        while (true) {
            val current = uiState.value
            if (uiState.compareAndSet(
                    current,
                    current.copy(marginRatioInfo = marginRatio)
                )
            ) {
                break
            }
        }
    }
}
