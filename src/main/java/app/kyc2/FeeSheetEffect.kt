/*
 * Hides the given sheet by suspending until SheetState.hide finishes.
 */
package app.kyc2

import androidx.compose.material3.SheetState

suspend fun FeeSheetEffect(sheetState: SheetState) {
    sheetState.hide()
}
