package app.orderbook

import Tl.L_2
import Tl.h_2
import app.banner.ZBottomSheetWithHeaderShowEffect
import declaration.DeclarationDelayCoroutine
import app.kyc.docinfo.KycDocEffect
import app.kyc.ui2.DelayedActionLambda
import app.ui.modal.t1_2
import datepicker.DateInputEffect1
import picker.defaultDate

// Launches the sheet coroutine selected by action in the given scope.
class SheetLaunchAction(
    val scope: L_2,
    val sheetState: t1_2,
    val action: Int,
) : () -> Unit {
    override operator fun invoke() {
        // Actions 0 to 4 choose a specific effect. Any other value, negatives included, shows
        // ZBottomSheetWithHeaderShowEffect.
        when (action) {
            0 -> {
                // Every branch passes the same scope, two nulls and 3; only the effect differs.
                // Each effect gets sheetState and null.
                h_2.d(scope, null, null, TradeBookLoadEffect(sheetState, null), 3)
            }
            1 -> {
                h_2.d(scope, null, null, DeclarationDelayCoroutine(sheetState, null), 3)
            }
            2 -> {
                h_2.d(scope, null, null, KycDocEffect(sheetState, null), 3)
            }
            3 -> {
                h_2.d(scope, null, null, DelayedActionLambda(sheetState, null), 3)
            }
            4 -> {
                val initialDate = defaultDate
                h_2.d(scope, null, null, DateInputEffect1(sheetState, null), 3)
            }
            else -> {
                h_2.d(scope, null, null, ZBottomSheetWithHeaderShowEffect(sheetState, null), 3)
            }
        }
    }
}
