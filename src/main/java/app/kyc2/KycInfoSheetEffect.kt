/*
 * Suspends until the given KYC info sheet state has finished hiding.
 */
package app.kyc2

import androidx.compose.material3.SheetState

suspend fun KycInfoSheetEffect(sheetState: SheetState) {
    sheetState.hide()
}
