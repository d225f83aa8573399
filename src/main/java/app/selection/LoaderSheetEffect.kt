/*
 * Suspends until the sheet state finishes showing or hiding, as shouldShow selects.
 */
package app.selection

import androidx.compose.material3.SheetState

suspend fun LoaderSheetEffect(shouldShow: Boolean, sheetState: SheetState) {
    if (shouldShow) {
        sheetState.show()
    } else {
        sheetState.hide()
    }
}
