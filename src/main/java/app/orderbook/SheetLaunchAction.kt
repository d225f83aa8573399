/*
 * Wraps a scope, a sheet state and an action code as a no-argument callback. Each call launches
 * one new coroutine in that scope and returns without waiting for it.
 */
package app.orderbook

import app.ui.modal.ModalBottomSheetContinuation
import app.kyc.ui2.DelayedActionLambda
import androidx.compose.material3.SheetState
import picker.defaultDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Launches the sheet coroutine selected by action in the given scope.
class SheetLaunchAction(
    val scope: CoroutineScope,
    val sheetState: SheetState,
    val action: Int,
) : () -> Unit {
    override operator fun invoke() {
        // Action 0 and any value outside 0 to 4 launch ModalBottomSheetContinuation, while 1
        // through 4 all launch DelayedActionLambda on the same sheet state.
        when (action) {
            0 -> {
                scope.launch { ModalBottomSheetContinuation(sheetState)() }
            }
            1 -> {
                scope.launch { DelayedActionLambda(sheetState)() }
            }
            2 -> {
                scope.launch { DelayedActionLambda(sheetState)() }
            }
            3 -> {
                scope.launch { DelayedActionLambda(sheetState)() }
            }
            4 -> {
                val initialDate = defaultDate
                scope.launch { DelayedActionLambda(sheetState)() }
            }
            else -> {
                scope.launch { ModalBottomSheetContinuation(sheetState)() }
            }
        }
    }
}
