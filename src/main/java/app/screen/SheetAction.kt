/*
 * Wraps a coroutine scope and sheet state as a no-argument callback that launches one of three
 * suspend routines on the sheet, chosen by kind.
 */
package app.screen

import app.banner.BottomSheetShowEffect
import app.orderbook.TradeBookPagerEffect
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SheetAction(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Any kind other than 0 or 1 takes the last branch.
        when (kind) {
            0 -> scope.launch { sheetState.show() }
            1 -> scope.launch { TradeBookPagerEffect(sheetState) }
            else -> scope.launch { BottomSheetShowEffect(sheetState) }
        }
    }
}
