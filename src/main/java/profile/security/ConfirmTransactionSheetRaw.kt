package profile.security

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.coin.composition.composeValue
import kotlinx.coroutines.CoroutineScope

// ConfirmTransactionSheet in raw form (its arguments, composer, changed, defaults), for the restart
// lambda that passes the composer by hand. Defaults bit 8 means Modifier, bit 16 a remembered scope.
fun ConfirmTransactionSheet(
    sheetState: SheetState, success: Boolean, onConfirm: () -> Unit, modifier: Modifier, scope: CoroutineScope,
    composer: Composer, changed: Int, defaults: Int,
) = composeValue(composer) {
    ConfirmTransactionSheet(
        sheetState, success, onConfirm,
        if (defaults and 8 != 0) Modifier else modifier,
        if (defaults and 16 != 0) rememberCoroutineScope() else scope,
    )
}
