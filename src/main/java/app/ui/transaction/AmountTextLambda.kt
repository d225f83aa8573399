/*
 * Renders a stored amount with the theme's primary content colour and amount typography, blanking
 * it while amounts are hidden.
 */
package app.ui.transaction

import androidx.compose.animation.animateContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.util.formatAmount
import app.theme2.StyleLocal
import app.ui.amount.LocalAmountVisibility

class AmountTextLambda(
    val amount: Double
) {

    @Composable
    operator fun invoke() {
        // The amount is shown only while values are visible.
        val text = if (!LocalAmountVisibility.current.visible) "" else formatAmount(amount, 0, null, 7)
        val color = StyleLocal.localStyle.current.colors.content.primary
        val style = StyleLocal.localStyle.current.typography.amount
        // animateContentSize animates the size change between the blank and the formatted text.
        Text(text, Modifier.animateContentSize(), color, style = style)
    }
}
