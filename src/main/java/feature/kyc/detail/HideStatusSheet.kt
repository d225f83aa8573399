package feature.kyc.detail

import androidx.compose.material3.SheetState

/** Hides the KYC status sheet; returns when the sheet has closed. */
suspend fun hideStatusSheet(sheetState: SheetState) = sheetState.hide()
