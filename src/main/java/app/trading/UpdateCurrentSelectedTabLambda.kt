package app.trading

/**
 * Coroutine body that sets the selected tab of [state] to [tabIndex].
 */
class UpdateCurrentSelectedTabLambda(
    val state: TradeBookBottomSheetState,
    val tabIndex: Int,
) {
    /**
     * Never suspends: the tab is set and Unit is returned on the first call.
     */
    suspend operator fun invoke() {
        // tabIndex is stored unchecked; nothing here bounds it against the number of tabs.
        state.selectedTab.intValue = tabIndex
    }
}
