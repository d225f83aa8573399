package app.trade.ui2

import kotlinx.coroutines.launch

/**
 * Hides the sheet, then clears the entered quantity, price and both error
 * messages of the two tab states, and finally moves the pager back to page 0.
 */
class HideSheetCoroutine(private val state: AddTPSLSheetState) {
    suspend fun invoke() {
        with(state) {
            sheetState.hide()
            setLongUiState(
                getLongUiState().copy(
                    quantity = "",
                    price = "",
                    quantityError = null,
                    priceError = null
                )
            )
            // Positional copy arguments depend on PositionUiState's parameter order; reordering
            // its fields changes which values this clears.
            setShortUiState(
                getShortUiState().copy(
                    "",
                    "",
                    null,
                    null
                )
            )
            // Launched separately, so invoke returns without waiting for the pager reset.
            scope.launch {
                pagerState.scrollToPage(0)
            }
        }
    }
}
