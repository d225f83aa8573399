/*
 * Selects the tab at the given index, takes its event type as the input mode, stops refreshing,
 * then resets the form in a launched coroutine.
 */
package buysell2

import kotlinx.coroutines.launch

class SelectQuantityCoroutine(
    private val screenState: BuySellScreenState,
    private val index: Int
) {
    fun run() {
        screenState.selectedTabIndex.value=index
        // The index must lie within events, or this lookup throws.
        val type=screenState.events[index].type
        screenState.inputMode.value = type

        screenState.isRefreshing.value = false

        screenState.scope.launch {
            ResetValuesCoroutine(screenState).run()
        }
    }
}
