package app.ui.dialog

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/** Closes the sheet once a dropdown entry is chosen. Suspends; must be called from a coroutine, like FeeSheetEffect. */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun DropdownSelectEffect(sheetState: SheetState) {
    sheetState.hide()
}
