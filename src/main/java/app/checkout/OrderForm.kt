package app.checkout

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.banner.PrimaryButton
import app.theme2.StyleLocal
import app.ui.amount.PercentageSelector.PercentageRow

/**
 * The close-position form: the price field (limit orders only; with [marketSelected] a tap on
 * the mark label calls [onMarkClick]), the quantity field with the available amount and the percentage
 * shortcuts, the error line and the order button, a spinner while [orderError] (the order request
 * is loading).
 */
@Composable
fun OrderForm(
    isLimitOrder: Boolean,
    orderError: Boolean,
    buyPrice: String,
    errorMessage: String?,
    marketSelected: Boolean,
    orderButton: Int,
    onMarkClick: () -> Unit,
    onPlaceOrder: () -> Unit,
    orderButtonEnabled: Boolean,
    amountValue: String,
    percentage: Int,
    onPercentageSelected: (Int) -> Unit,
    buyQuantity: String,
    baseCurrency: String,
    quoteCurrency: String,
    onBuyPriceChange: (String) -> Unit,
    onQuantityChange: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = StyleLocal.localStyle.current.colors
    Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        val numberKeys = KeyboardOptions(keyboardType = KeyboardType.Decimal)
        if (isLimitOrder) {
            OutlinedTextField(
                value = buyPrice,
                onValueChange = onBuyPriceChange,
                modifier = Modifier.fillMaxWidth(),
                trailingIcon = {
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        if (marketSelected) Text(stringResource(R.string.mark_maximum), Modifier.clickable(onClick = onMarkClick), color = colors.accent.primary)
                        Text(quoteCurrency)
                    }
                },
                keyboardOptions = numberKeys,
                singleLine = true
            )
        }
        OutlinedTextField(
            value = buyQuantity,
            onValueChange = onQuantityChange,
            modifier = Modifier.fillMaxWidth(),
            trailingIcon = { Text(baseCurrency) },
            isError = errorMessage != null,
            keyboardOptions = numberKeys,
            singleLine = true
        )
        Text("$amountValue $baseCurrency", color = colors.text.secondary)
        PercentageRow(true, percentage, onPercentageSelected)
        errorMessage?.let { Text(it, color = colors.accent.loss) }
        PrimaryButton(
            text = stringResource(orderButton),
            onClick = onPlaceOrder,
            enabled = orderButtonEnabled,
            fillWidth = true,
            isLoading = orderError
        )
    }
}
