/*
 * Suspends while the sheet hides, then runs onDone; if that coroutine is cancelled first, onDone
 * is skipped.
 */
package statement

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/**
 * Hides [sheetState], then calls [onDone].
 */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun SheetDismissEffect(sheetState: SheetState, onDone: () -> Unit) {
    sheetState.hide()
    onDone()
}
