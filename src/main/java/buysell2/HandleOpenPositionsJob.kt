/*
 * Picks the first OPEN position whose contractPair is the current pair and stores it with a
 * matching hasNoOpenPositions flag. It also ends position loading and then reloads view model
 * state. It does nothing without user data.
 */
package buysell2

import app.futures.enums.PositionStatus
import kotlinx.coroutines.flow.update

class HandleOpenPositionsJob(
    private val viewModel: BuySellViewModel
) {
    fun run() {
        if (viewModel.uiState.value.fUserData == null) return
        val selectedPositionPair =
            viewModel.uiState.value.listOfOpenPositions?.firstOrNull { positionData ->
                positionData.contractPair == viewModel.currentPairId && positionData.positionStatus == PositionStatus.OPEN
            }
        viewModel.uiState.update {
            it.copy(
                fPairOpenPositionData = selectedPositionPair,
                openPositionsLoading = false,
                hasNoOpenPositions = selectedPositionPair == null
            )
        }
        // This runs after the update, so reloadState sees state that already holds the selected
        // position.
        viewModel.reloadState()
    }
}
