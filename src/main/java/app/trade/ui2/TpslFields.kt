package app.trade.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.theme2.StyleLocal
import app.ui.common.defaultLocal
import app.util.formatAmount
import ui.textfield.TextField

/**
 * One TP/SL page: mark and last price, the trigger price field and the quantity field with a
 * "max" action filling in [availableQuantity]. Each error shows under its field.
 */
@Composable
fun TpslFields(
    isTakeProfit: Boolean,
    coin: String,
    currency: String,
    availableQuantity: Double,
    quantity: String,
    lastPrice: Double,
    markPrice: Double,
    tpSlTriggerPrice: String,
    onPriceChange: (String) -> Unit,
    onQuantityChange: (String) -> Unit,
    priceError: String?,
    quantityError: String?,
    onAddMaxClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val style = StyleLocal.localStyle.current
    val caption = style.typography.caption
    val secondary = style.colors.text.secondary
    Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text("${stringResource(R.string.mark_price)}: ${formatAmount(markPrice, defaultLocal.current.pricePrecision)} $currency", style = caption, color = secondary)
            Text("${formatAmount(lastPrice, defaultLocal.current.pricePrecision)} $currency", style = caption, color = secondary)
        }
        TextField(
            placeHolder = "${stringResource(if (isTakeProfit) R.string.txt_take_profit else R.string.txt_stop_loss)} ${stringResource(R.string.trigger_price)} ($currency)",
            value = TextFieldValue(tpSlTriggerPrice, TextRange(tpSlTriggerPrice.length)),
            onValueChange = { onPriceChange(it.text) },
            isError = !priceError.isNullOrBlank(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            singleLine = true
        )
        if (!priceError.isNullOrBlank()) Text(priceError, style = caption, color = MaterialTheme.colorScheme.error)
        TextField(
            placeHolder = "${stringResource(R.string.quantity)} ($coin)",
            value = TextFieldValue(quantity, TextRange(quantity.length)),
            onValueChange = { onQuantityChange(it.text) },
            isError = !quantityError.isNullOrBlank(),
            trailingIcon = {
                Text("MAX", Modifier.clickable(onClick = onAddMaxClick).padding(8.dp), style = caption, color = style.colors.text.primary)
            },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            singleLine = true
        )
        if (!quantityError.isNullOrBlank()) Text(quantityError, style = caption, color = MaterialTheme.colorScheme.error)
        Text("${stringResource(R.string.banner_available_balance)}: ${formatAmount(availableQuantity, defaultLocal.current.qtyPrecision)} $coin", style = caption, color = secondary)
    }
}
