/*
 * Acts as a no-argument callback that, each time it is invoked, starts one coroutine in scope
 * running the effect that kind selects, applied to the stored SheetState.
 */
package app.coin.composition

import app.banner.BottomSheetShowEffect
import app.kyc2.FeeSheetEffect
import app.kyc2.KycInfoSheetEffect
import app.ui.dialog.DropdownSelectEffect
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Launches the sheet coroutine selected by [kind] in [scope].
class SheetLaunchAction(
    val scope: CoroutineScope,
    val sheetState: SheetState,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Kinds 0 to 3 each pick their own effect, and any other value, including a negative one,
        // falls through to BottomSheetShowEffect.
        when (kind) {
            0 -> scope.launch { ChartScrollEffect(sheetState) }
            1 -> scope.launch { DropdownSelectEffect(sheetState) }
            2 -> scope.launch { FeeSheetEffect(sheetState) }
            3 -> scope.launch { KycInfoSheetEffect(sheetState) }
            else -> scope.launch { BottomSheetShowEffect(sheetState) }
        }
    }
}
