/*
 * Wraps a SheetState so that calling it shows the sheet.
 */
package app.ui.modal

import androidx.compose.material3.SheetState

class ModalBottomSheetContinuation(val sheetValue: SheetState) {
     suspend operator fun invoke() {
        // show is a suspend call, so invoke must run in a coroutine.
        sheetValue.show()
    }
}
