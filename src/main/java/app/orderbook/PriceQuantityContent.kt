@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.orderbook

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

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
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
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
            updateChangedFlags(changed or 1),
            defaults,
        )
    }
}
