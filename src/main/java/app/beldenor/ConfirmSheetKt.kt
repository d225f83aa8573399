/*
 * Provides an info-style confirmation banner built from three string resources, and a variant
 * hosted in a bottom sheet. The sheet version forwards only onConfirm into the banner, so the
 * caller's modifier and sheet state shape the sheet rather than the banner.
 */
package app.beldenor

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.banner.ZBottomSheet
import app.ui.amount.NoticeType
import app.ui.amount.showBanner

@Composable
fun InfoSheet(
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Resources are resolved during composition, so they follow the current locale and
    // configuration.
    val title   = stringResource(R.string.app_bg_dark)
    val message = stringResource(R.string.app_bg_light)
    val close   = stringResource(R.string.app_blue)
    showBanner(
        NoticeType.Info,
        title,
        message,
        null,
        close,
        {},
        onConfirm,
        modifier
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConfirmBottomSheet(
    sheetState: SheetState,
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The modifier goes to the sheet, while the inner InfoSheet keeps its default modifier.
    ZBottomSheet(sheetState, modifier) {
        InfoSheet(onConfirm = onConfirm)
    }
}
