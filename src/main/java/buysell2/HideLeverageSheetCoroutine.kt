/*
 * Hides the leverage bottom sheet kept in the shared state, suspending until hide returns.
 */
package buysell2

import kotlinx.coroutines.CoroutineScope

class HideLeverageSheetCoroutine(val state: BuySellScreenState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        state.leverageBottomSheetState.hide()
    }
}
