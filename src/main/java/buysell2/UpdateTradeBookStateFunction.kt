/*
 * When invoked as a plain function, flips sheetState on scope: Expanded becomes Collapsed, and any
 * other state becomes Expanded.
 */
package buysell2

import app.ui.amount.ExpansionState
import kotlinx.coroutines.launch

// Toggles the trade book sheet between expanded and collapsed.
class UpdateTradeBookStateFunction(
    private val receiver: BuySellScreenState
) : () -> Unit {

    override fun invoke() {
        receiver.scope.launch {
            val currentState = receiver.sheetState.value
            val newState = if (currentState == ExpansionState.Expanded) {
                ExpansionState.Collapsed
            } else {
                ExpansionState.Expanded
            }
            receiver.sheetState.value = newState
        }
    }
}
