/*
 * Toggles the sheet state; any value other than Expanded becomes Expanded.
 */
package buysell2

import app.ui.amount.ExpansionState

class TpslCardClickCoroutine(
    private val screenState: BuySellScreenState
) {
    fun run() {
        screenState.sheetTargetState.value = if (screenState.sheetTargetState.value == ExpansionState.Expanded)
            ExpansionState.Collapsed else ExpansionState.Expanded
    }
}
