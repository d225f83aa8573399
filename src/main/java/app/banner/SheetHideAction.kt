package app.banner

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Hides the sheet in the given scope and marks it as no longer shown.
class SheetHideAction(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val showSheet: MutableState<Boolean>,
    private val variant: Int
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            // showSheet turns false only after hide() returns; if the coroutine is cancelled
            // first, it stays true. Both variants do the same.
            0 -> scope.launch {
                sheetState.hide()
                showSheet.value = false
            }
            else -> scope.launch {
                sheetState.hide()
                showSheet.value = false
            }
        }
    }
}
