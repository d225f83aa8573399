package jalterel.buysell

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import common.LoadState
import common.TradeType
import common.orZeroInt
import extensions.orFalse
import app.amountinput.AmountInput
import inputs.AmountInputShimmer
import inputs.InternalAmountField
import inputs.InternalAmountFieldShimmer
import inputs.ValidationError
import priority.TxnPriority
import ui.shimmer.ShimmerState

@Composable
fun LimitContent(
    uiState: QtBuySellUiState,
    limitScreenState: LimitScreenState,
    onBalanceClick: () -> Unit,
    shimmerState: ShimmerState,
    modifier: Modifier = Modifier,
) {
    // Any state other than Success, including errors, shows the shimmer. Crossfade animates the
    // swap whenever loadState changes.
    Crossfade(targetState = uiState.loadState, modifier = modifier, label = "limit") { loadState ->
        if (loadState == LoadState.Success) {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                val coin = uiState.coin
                // Keyed on limitScreenState so the callback keeps the same identity across
                // recompositions. A new state holder produces a new reference.
                val onPriceUpdate = remember(limitScreenState) { limitScreenState::onPriceUpdate }
                // First price error in the list is shown under the price field
                val priceError = limitScreenState.errors.value
                    .firstOrNull { it is ValidationError.Price } as? ValidationError.Price

                // Price field precision falls back to 0 when no coin is loaded.
                InternalAmountField(
                    label = uiState.currencyLabel,
                    text = limitScreenState.price.value,
                    precision = coin?.pricePrecision.orZeroInt(),
                    onAmountUpdate = onPriceUpdate,
                    error = priceError?.message,
                )

                val isBuyMode = uiState.tradeType is TradeType.Buy
                val onPercentageSelected = remember(limitScreenState) { limitScreenState::onPercentageSelected }
                val onQuantityUpdate = remember(limitScreenState) { limitScreenState::onQuantityUpdate }
                val fees = uiState.fees
                val onAmountUpdate = remember(limitScreenState) { limitScreenState::onAmountUpdate }
                // The state holder records the balance click before the outer callback runs. The
                // lambda is rebuilt if either input changes.
                val onBalanceSelected = remember(limitScreenState, onBalanceClick) {
                    {
                        limitScreenState.onBalanceClicked()
                        onBalanceClick()
                    }
                }

                // The Pair is (price precision, quantity precision). Each falls back to 0 without
                // a coin.
                AmountInput(
                    isBuyMode = isBuyMode,
                    quantity = limitScreenState.quantity.value,
                    amount = limitScreenState.amount.value,
                    isCoinEnabled = coin?.isEnabled.orFalse(),
                    selectedPercentage = limitScreenState.selectedPercentage.intValue,
                    isZeroFeesApplied = uiState.isZeroFeesApplied,
                    onQuantityUpdate = onQuantityUpdate,
                    onAmountUpdate = onAmountUpdate,
                    onPercentageSelected = onPercentageSelected,
                    fee = fees?.fee,
                    tax = fees?.tax,
                    precision = Pair(coin?.pricePrecision.orZeroInt(), coin?.quantityPrecision.orZeroInt()),
                    isPriorityLowTxn = uiState.priorityInfo?.priority == TxnPriority.Low,
                    quantityTitle = uiState.coinLabel,
                    quantityUnit = uiState.currencyLabel,
                    onBalanceClick = onBalanceSelected,
                    errors = limitScreenState.errors.value,
                )
            }
        } else {
            ShimmerPlaceholder(
                isBuyMode = uiState.tradeType is TradeType.Buy,
                shimmerState = shimmerState,
            )
        }
    }
}

@Composable
fun ShimmerPlaceholder(
    isBuyMode: Boolean,
    shimmerState: ShimmerState?,
) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        InternalAmountFieldShimmer(
            shimmerState = shimmerState
        )
        AmountInputShimmer(
            isBuyMode = isBuyMode,
            shimmerState = shimmerState
        )
    }
}
