/*
 * Renders a money amount as primary-coloured text in the emphasized amount style, with colour and
 * typography read from StyleLocal.
 */
package app.filter3

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import java.math.RoundingMode

import app.theme2.StyleLocal
import app.ui.util.emphasized as emphasizedStyle
import app.util.formatAmount

@Composable
fun PriceLabel(amount: Double): Unit {
    // RoundingMode.DOWN truncates toward zero, so a fractional part is dropped instead of rounded
    // up.
    val formatted = formatAmount(amount, 0, RoundingMode.DOWN, 3)
    return Text(
        text = formatted,
        color = StyleLocal.current.colors.text.primary,
        style = emphasizedStyle(StyleLocal.current.typography.amount),
    )
}
