@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.orderbook

import androidx.compose.runtime.Composable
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
) : @Composable () -> Unit {
    @Composable override fun invoke() {
        // The weight is the depth bar's fraction; the two flags are the row's side flags.
        OrderBookRow(
            price = price,
            quantity = quantity,
            progress = amountWeight,
            modifier = modifier,
            isFirst = isHighlighted,
            isSecond = isEnabled,
        )
    }
}
