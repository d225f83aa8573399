package app.orderbook

import Lb.f_2
import androidx.compose.ui.Modifier
import q0.l_2

// Re-invokes OrderBookRow with the captured arguments on recomposition.
class PriceQuantityContent(
    val price: String,
    val quantity: String,
    val amountWeight: Float,
    val modifier: Modifier,
    val isHighlighted: Boolean,
    val isEnabled: Boolean,
    val changed: Int,
    val defaults: Int,
) : (l_2, Int) -> Unit {
    override fun invoke(composer: l_2, force: Int) {
        // Named arguments stop at isEnabled. The composer, changed with bit 0 set, and defaults
        // follow positionally, in that order.
        OrderBookRow(
            price = price,
            quantity = quantity,
            amountWeight = amountWeight,
            modifier = modifier,
            isHighlighted = isHighlighted,
            isEnabled = isEnabled,
            composer,
            f_2.c(changed or 1),
            defaults,
        )
    }
}
