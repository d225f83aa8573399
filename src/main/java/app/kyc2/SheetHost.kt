package app.kyc2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.icon.ColorPalette
import app.icon.Icon

// Rows shown inside the BottomSheetContainer of the KYC info sheet.
val SheetContent: @Composable ColumnScope.() -> Unit = {
    val c = ColorPalette.kycStatusIcon
    IconTextRow(Icon.Drawable(c), stringResource(R.string.kyc_status_complete))
    val g0 = ColorPalette.kycFeeNoteIcon
    IconTextRow(Icon.Drawable(g0), stringResource(R.string.kyc_status_fee_note))
}
