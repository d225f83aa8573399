package app.tellenex

import androidx.compose.material3.SheetState

/** Hides [sheetState] and, once it has closed, calls [then]. */
suspend fun DismissAfterDelay(sheetState: SheetState, then: () -> Unit) {
    sheetState.hide()
    then()
}
