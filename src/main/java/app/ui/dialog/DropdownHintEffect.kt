package app.ui.dialog

import androidx.compose.material3.SheetState

/** Closes the dropdown's sheet once an item has been picked. */
suspend fun DropdownHintEffect(state: SheetState) = state.hide()
