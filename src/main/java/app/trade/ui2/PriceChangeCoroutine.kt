package app.trade.ui2

/**
 * Handles changes to the price input field and updates UI state accordingly.
 * If the price is blank, clears the price error of both tab states.
 * Then stores the new value in the state of the current tab and, if it is not blank,
 * validates it against the given reference price.
 */
class PriceChangeCoroutine(
    private val text: String,
    private val state: AddTPSLSheetState,
    private val price: Double
) {
    fun invoke() {
        with(state) {
            // If text is blank or empty, clear the price error messages
            if (text.isBlank() || text.isEmpty()) {
                // Errors are cleared on both states, not just the current page, so a blank input
                // leaves no stale message on either page.
                setLongUiState(getLongUiState().copy(priceError = null))
                setShortUiState(getShortUiState().copy(priceError = null))
            }

            // Update price based on current pager page
            when (pagerState.currentPage) {
                0 -> {
                    setLongUiState(
                        getLongUiState().copy(
                            price = text
                        )
                    )
                }

                else -> {
                    setShortUiState(
                        getShortUiState().copy(
                            price = text
                        )
                    )
                }
            }

            if (text.toDoubleOrNull() == null) return
            // Validate the entered price when the input is not blank
            if (text.isNotBlank() && text.isNotEmpty()) {
                // Compares against the reference price passed in and also recomputes profit or
                // loss for the current page.
                validatePrice(text.toDouble(), price)
            }
        }
    }
}
