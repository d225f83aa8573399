package feature.kyc.verification

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/** Closes the verification sheet; suspends until the hide animation ends or is cancelled. */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun VerificationSheetEffect(sheet: SheetState) = sheet.hide()
