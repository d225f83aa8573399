/*
 * Builds the buy/sell trade input card from a BuySellScreenState. It reads the order type, price
 * and quantity inputs, errors, balance and decimals from the state and passes them, with
 * remembered callback objects, to TradeInputCard. Labels follow the input mode: Quantity mode
 * shows the instrument's base asset and one title, and any other mode shows the currency code and
 * another. The dismiss and confirm lambdas and the shimmer state pass straight through.
 */
package buysell2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.core.orFalse
import app.selection.ItemType
import trade.ui.TradeInputCard
import ui.shimmer.ShimmerState

@Composable
fun LazyItemScope.BuySellItemContent(
    state: BuySellScreenState,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    callbacks: ShimmerState
) {
    val orderType = state.orderType.value
    // Rebuilt on each composition with the cursor after the last character; a null input becomes
    // an empty field with the cursor at 0.
    val priceValue = TextFieldValue(
        text = state.priceInput.value ?: "",
        selection = TextRange((state.priceInput.value ?: "").length)
    )
    val quantityValue = TextFieldValue(
        text = state.quantityInput.value ?: "",
        selection = TextRange((state.quantityInput.value ?: "").length)
    )
    val currencyCode = state.getCurrencyCode() ?: ""
    val unitLabel = if (state.inputMode.value == ItemType.Quantity) {
        state.getSelectedInstrument()?.baseAsset ?: ""
    } else {
        state.getCurrencyCode() ?: ""
    }
    val inputTitle = if (state.inputMode.value == ItemType.Quantity) {
        stringResource(2131951907)
    } else {
        stringResource(2131951820)
    }
    val quantityError = state.quantityError.value
    val priceError = state.priceError.value
    val availableBalance = state.getAvailableBalance()
    val sizeDecimals = state.getSizeDecimals()
    // The quantity field's placeholder takes the lot size's decimals (getPriceDecimals is the pair's maximum leverage).
    val priceDecimals = state.getLotSize() ?: 0
    val selectedPercentage = state.percentageSelected.intValue
    // Only checks for null, so any non-null balance counts as having one.
    val hasBalance = state.getAvailableBalance() != null
    // Keyed on state so these objects survive recomposition and are recreated only when a
    // different state instance arrives.
    val showQuantitySheet = remember(state) { ShowQuantitySheetRef(state) }
    val onPercentageSelect = remember(state) { OnPercentageSelectRef(state) }
    val onPriceChange = remember(state) { OnPriceChangeRef(state) }
    val onQuantityChange = remember(state) { OnQuantityChangeRef(state) }
    val onMarkClick = remember(state) { OnMarkClickRef(state) }
    val modifier = Modifier.padding(horizontal = 16.dp)
    // A null flag counts as disabled.
    val isValidationEnabled = state.isValidationEnabled.value.orFalse()
    TradeInputCard(
        orderType,
        priceValue,
        quantityValue,
        currencyCode,
        unitLabel,
        inputTitle,
        quantityError,
        priceError,
        availableBalance,
        sizeDecimals,
        priceDecimals,
        sizeDecimals, // the balance's decimals (it had the leverage's: 100 places)
        selectedPercentage,
        hasBalance,
        showQuantitySheet,
        onDismiss,
        onConfirm,
        onPercentageSelect,
        onPriceChange,
        onQuantityChange,
        onMarkClick,
        isValidationEnabled,
        modifier,
        callbacks
    )
}
