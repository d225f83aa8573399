/*
 * Launches a sheet transition on the sheet state's scope, showing fee details for branch 0 and
 * hiding the bank sheet otherwise, then calls onClick right away without waiting for that
 * coroutine.
 */
package app.buysell

import app.futures.ui.BuySellSheetState
import kotlinx.coroutines.launch

internal class NavigationClickAction(
    private val state: BuySellSheetState,
    private val onClick: () -> Unit,
    private val branch: Int
) : () -> Unit {
    override fun invoke() {
        when (branch) {
            0 -> {
                state.scope.launch {
                    state.showFeeDetailsSheet()
                }
                onClick()
            }
            else -> {
                state.scope.launch {
                    state.hideBankSheet()
                }
                onClick()
            }
        }
    }
}
