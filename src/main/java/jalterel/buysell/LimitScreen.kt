/*
 * Draws the limit-order form: a price field above a quantity/amount input once progressState is
 * Marker.Success, and a two-row shimmer otherwise. Values are read from LimitScreenState's state
 * holders (totalText, quantityText, amountText, selectedPercentage, validations). Edits go back
 * through its callbacks, each held in remember so recompositions pass the same instances. The
 * price field shows only the first LimitState validation, while AmountInput gets the whole list.
 */
package jalterel.buysell

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.amountinput.AmountField
import app.amountinput.AmountInput
import app.amountinput.ShimmerPlaceholder as AmountShimmer
import app.amountinput.ValidationState
import app.core.orZeroInt
import ui.shimmer.ShimmerState
import ui2.Marker
import ui2.OrderSide

@Composable
fun LimitContent(
    uiState: QtBuySellUiState,
    limitScreenState: LimitScreenState,
    onBalanceClick: () -> Unit,
    shimmerState: ShimmerState,
    modifier: Modifier = Modifier,
) {
    // The content receives the value being drawn, not uiState.progressState, so the outgoing
    // branch keeps its own state while the fade runs.
    Crossfade(targetState = uiState.progressState, modifier = modifier, label = "limit") { loadState ->
        if (loadState == Marker.Success) {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                val coin = uiState.pairInfo
                // A new price callback is made only when a different limitScreenState object
                // arrives.
                val onPriceUpdate = remember(limitScreenState) { LimitPriceUpdateReference(limitScreenState) }
                // First price error in the list is shown under the price field
                val priceError = limitScreenState.validations.value
                    .firstOrNull { it is ValidationState.LimitState } as? ValidationState.LimitState

                // The price is entered as totalText, using the pair's price precision.
                AmountField(
                    currency = uiState.quoteCurrency,
                    amount = limitScreenState.totalText.value,
                    count = coin?.pricePrecision.orZeroInt(),
                    onAmountChange = onPriceUpdate,
                    errorMessage = priceError?.message,
                )

                // Buy side turns on the not-enough-amount message here and the error look of the
                // second shimmer row.
                val isBuyMode = uiState.side is OrderSide.Buy
                // These method references are remembered so AmountInput keeps the same callback
                // identities between recompositions.
                val onPercentageSelected = remember(limitScreenState) { limitScreenState::onPercentageSelected }
                val onQuantityUpdate = remember(limitScreenState) { limitScreenState::onQuantityUpdate }
                val onAmountUpdate = remember(limitScreenState) { limitScreenState::onAmountUpdate }
                // The lambda is rebuilt if either input changes.
                val onBalanceSelected = remember(limitScreenState, onBalanceClick) {
                    {
                        onBalanceClick()
                    }
                }

                // The Pair is (quantity precision, price precision). Each falls back to 0 without
                // a coin.
                AmountInput(
                    showAmountNotEnough = isBuyMode,
                    quantity = limitScreenState.quantityText.value,
                    amount = limitScreenState.amountText.value,
                    messageOverBuy = uiState.isLimitEnabled,
                    percentageLoading = limitScreenState.selectedPercentage.intValue,
                    tradeFocused = uiState.isActiveSession,
                    onQuantityUpdate = onQuantityUpdate,
                    onAmountUpdate = onAmountUpdate,
                    onPercentageSelect = onPercentageSelected,
                    availableFunds = uiState.balanceInfo?.fiatBalance,
                    minValue = uiState.balanceInfo?.coinQuantity,
                    decimalPlacement = Pair(coin?.quantityPrecision.orZeroInt(), coin?.pricePrecision.orZeroInt()),
                    showSpinner = uiState.isBalanceLoading,
                    coinCode = uiState.coinCode,
                    currency = uiState.quoteCurrency,
                    onBalanceClick = onBalanceSelected,
                    validationErrors = limitScreenState.validations.value,
                )
            }
        } else {
            // Shown for every progressState other than Marker.Success.
            ShimmerPlaceholder(
                isBuyMode = uiState.side is OrderSide.Buy,
                shimmerState = shimmerState,
            )
        }
    }
}

/**
 * Uses two shimmer rows, one for each input in the loaded form, so the layout keeps its shape
 * while loading.
 */
@Composable
fun ShimmerPlaceholder(
    isBuyMode: Boolean,
    shimmerState: ShimmerState,
) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        AmountShimmer(
            shimmerState = shimmerState
        )
        // Only the second row can show the error look, and only in buy mode, matching
        // showAmountNotEnough.
        AmountShimmer(
            qtyIsError = isBuyMode,
            shimmerState = shimmerState
        )
    }
}
