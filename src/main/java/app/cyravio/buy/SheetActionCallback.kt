package app.cyravio.buy

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches a sheet update on [scope], then runs [onAction].
 * [actionKind] 0 is the buy-again action; any other value is the KYC navigation.
 */
@OptIn(ExperimentalMaterial3Api::class)
class SheetActionCallback(
    val scope: CoroutineScope,
    val onAction: () -> Unit,
    val sheetState: SheetState,
    val actionKind: Int,
) : () -> Unit {
    /**
     * hide() is launched, not awaited, so onAction runs at once while the sheet may still be
     * closing. Both action kinds behave the same.
     */
    override fun invoke() {
        when (actionKind) {
            0 -> {
                scope.launch { sheetState.hide() }
                onAction()
            }
            else -> {
                scope.launch { sheetState.hide() }
                onAction()
            }
        }
    }
}
