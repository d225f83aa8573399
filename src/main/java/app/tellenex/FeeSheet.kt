/*
 * Shows a bottom sheet whose body cross-fades between loading, error and fee-list content, chosen
 * by the progress marker in the fee UI state. The caller owns the sheet state and supplies the
 * retry and fee-link callbacks. This composable only reads feeUiState and never changes it.
 */
package app.tellenex

import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.banner.ZBottomSheetNoBar
import androidx.compose.material3.SheetState
import app.selection.showMessageContent
import app.sheet.showItemList
import ui.content.ButtonRow
import app.ui.content.ButtonRowLoading
import jalterel.buysell.FeeUiState
import ui2.Marker
import ui2.OrderSide

@Composable
fun FeeSheet(
    side: OrderSide,
    sheetState: SheetState,
    isCancelable: Boolean,
    isExpandable: Boolean,
    onRetry: () -> Unit,
    feeUiState: FeeUiState,
    onFeeUrlClick: () -> Unit,
    currency: String,
    modifier: Modifier = Modifier
) {
    ZBottomSheetNoBar(
        sheetState = sheetState,
        modifier = modifier,
    ) {
        // Only progressState drives the fade. The branch bodies read data and errorMessage
        // straight from feeUiState.
        Crossfade(
            targetState = feeUiState.progressState,
            label = "fee",
        ) { marker ->
            when (marker) {
                // The states the fee state's one writer (QtBuySellViewModel.loadFee) sets: Error and Success.
                Marker.Error -> {
                    // A missing errorMessage becomes an empty label. When isExpandable is false, a
                    // loading row takes the place of the retry row, so onRetry cannot be reached
                    // in that case.
                    if (isExpandable) {
                        ButtonRow(
                            text = feeUiState.errorMessage ?: "",
                            onClick = onRetry
                        )
                    } else {
                        ButtonRowLoading()
                    }
                }
                Marker.Success -> {
                    // Items are enabled only for OrderSide.Buy and shown disabled for any other
                    // side. The currency argument is passed on as the symbol, and the fee data
                    // goes in as the list content.
                    showItemList(
                        currency = feeUiState.data,
                        isExpandable = isCancelable,
                        onClick = onFeeUrlClick,
                        false,
                        isEnabled = side is OrderSide.Buy,
                        currencySymbol = currency
                    )
                }
                else -> {
                    // Every marker other than Error and Success shows the loading message.
                    showMessageContent(stringResource(R.string.fee_loading))
                }
            }
        }
    }
}
