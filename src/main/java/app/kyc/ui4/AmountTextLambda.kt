package app.kyc.ui4

import androidx.compose.animation.animateContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.StyleLocal
import app.util.formatAmount
import app.text.toTextStyle
import app.ui.amount.LocalAmountVisibility

// Shows the formatted amount, or an empty text while amounts are hidden.
internal fun amountTextContent(amount: Double): @Composable () -> Unit = {
    val text = if (!LocalAmountVisibility.current.visible) "" else formatAmount(amount, 0, null, 7)
    Text(
        text = text,
        modifier = Modifier.animateContentSize(),
        color = StyleLocal.localStyle.current.colors.content.primary(),
        style = toTextStyle(StyleLocal.localStyle.current.typography.title),
    )
}
