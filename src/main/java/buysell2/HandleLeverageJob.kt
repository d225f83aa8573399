/*
 * Writes the leverage for the current pair into the view model's UI state. It looks up
 * leverageInfo by currentPairId and uses that stored pair if one exists; otherwise it pairs the
 * pair data's maxLeverage with true. Both branches also mark progress as Success and clear
 * leverageError and leverageLoading.
 */
package buysell2

import kotlinx.coroutines.flow.update
import ui2.Marker
import ui2.orZeroInt

class HandleLeverageJob(
    private val viewModel: BuySellViewModel
) {
    fun run() {
        // Without user data the state is left as it was, so leverageLoading is not cleared here.
        if (viewModel.uiState.value.fUserData == null) return

        val leverageInfo = viewModel.uiState.value.leverageInfo
        val keyPair = leverageInfo?.get(viewModel.currentPairId)
        if (keyPair == null) {
            // No stored leverage for this symbol: fall back to the pair's max leverage
            viewModel.uiState.update {
                it.copy(
                    progressState = Marker.Success,
                    leverageError = null,
                    leverageLoading = false,
                    leverage = orZeroInt(viewModel.uiState.value.fPairData?.maxLeverage) to true
                )
            }
        } else {
            viewModel.uiState.update {
                it.copy(
                    progressState = Marker.Success,
                    leverageError = null,
                    leverageLoading = false,
                    leverage = keyPair
                )
            }
        }
    }
}
