/*
 * Renders the close-position sheet by feeding ClosePositionSheetState values into OrderForm inside
 * a headed bottom sheet. Every field is read from the state's snapshot values, so the form
 * recomposes whenever the state's actions change them. Percentage taps call straight back into the
 * state, while price and quantity edits go through handlers built on that same state object.
 */
package app.checkout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.amountinput.SelectionCallbackHandler
import app.banner.ZBottomSheetWithHeader
import app.futures.enums.ExecutionType
import ui2.LocalUserConfig
import app.position.PositionState
import ui2.Result
import ui2.formatNumberDefaults
import ui2.orZeroDouble

@Composable
fun ClosePositionSheet(
    onMarkClick: () -> Unit,
    onPlaceOrder: () -> Unit,
    quantityPrecision: Int,
    decimals: Int,
    uiState: PositionState,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    state: ClosePositionSheetState = rememberClosePositionSheetState(),
) {
    ZBottomSheetWithHeader(
        modifier = modifier,
        sheetState = state.sheetState,
        title = """
            Close ${state.pair.value} Position
        """.trimIndent(),
        onDismiss = { onDismiss.invoke() },
        enabled = true,
        onBackClick = onDismiss,
    ) {
        // orderError is true only while orderState is Loading. Only the text before the first
        // slash of pair becomes baseCurrency, so "BTC/USDT" gives "BTC", and a pair with no slash
        // is used whole.
        OrderForm(
            isLimitOrder = state.orderType.value == ExecutionType.LIMIT,
            orderError = uiState.orderState == Result.Loading,
            buyPrice = state.amount.value,
            errorMessage = state.errorMessage.value,
            marketSelected = true,
            orderButton = if (state.orderType.value == ExecutionType.MARKET) R.string.order_tabs_close_market else R.string.order_longs_tab_info_message,
            onMarkClick = onMarkClick,
            onPlaceOrder = onPlaceOrder,
            orderButtonEnabled = if (state.orderType.value == ExecutionType.MARKET) {
                // Market orders need a positive quantity and no error message; limit orders,
                // below, also need a non-blank price in amount.
                state.quantity.value.toDoubleOrNull().orZeroDouble() > 0.0 && state.errorMessage.value == null
            } else {
                state.quantity.value.toDoubleOrNull()
                    .orZeroDouble() > 0.0 && state.amount.value.isNotBlank() && state.errorMessage.value == null
            },
            amountValue = formatNumberDefaults(
                state.available.doubleValue,
                quantityPrecision,
                2
            ),
            percentage = state.percentage.intValue,
            onPercentageSelected = state::onPercentageSelected,
            buyQuantity = state.quantity.value,
            baseCurrency = state.pair.value.split("/")[0],
            quoteCurrency = LocalUserConfig.current.currency,
            onBuyPriceChange = remember(state, decimals) {
                // Keyed on state and decimals, so the handler is rebuilt when the price precision
                // changes and kept across other recompositions.
                SelectionCallbackHandler(decimals, 2, state)
            },
            onQuantityChange = remember(state, quantityPrecision) {
                // Built the same way as the price handler, but with quantityPrecision as its
                // precision.
                SelectionCallbackHandler(
                    quantityPrecision,
                    2,
                    state
                )
            },
        )
    }
}
