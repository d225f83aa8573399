/*
 * Builds an error bottom sheet with a centred title and a retry action, using the place-order
 * error strings. ErrorSheet wraps the private ErrorPanel and sends dismissing the sheet, the
 * title's close action and the secondary button to the same onDone callback.
 */
package app.tellenex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.banner.ActionButtonContent
import app.banner.BannerTitleText
import app.banner.ZBottomSheetNoBar
import androidx.compose.material3.SheetState

@Composable
private fun ErrorPanel(
    onRetry: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title's close action calls onRetry, so closing the title and retrying run the same
        // callback.
        BannerTitleText(title = stringResource(R.string.place_order_error_title), isCenter = true, onClose = onRetry)
        // Only the secondary click does anything here. The primary click and the trailing content
        // lambda are both empty.
        ActionButtonContent(
            null,
            subtitle = stringResource(R.string.place_order_error_retry),
            null,
            contentDescription = stringResource(R.string.cancel),
            {},
            secondaryClick = onRetry,
        ) {}
    }
}

@Composable
fun ErrorSheet(
    sheetState: SheetState,
    onDone: () -> Unit,
    modifier: Modifier = Modifier
) {
    ZBottomSheetNoBar(
        sheetState = sheetState,
        modifier = modifier,
        onDismiss = onDone,
    ) {
        // onDone is passed as the retry handler as well as the dismiss handler.
        ErrorPanel(onRetry = onDone)
    }
}
