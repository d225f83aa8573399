@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.orderbook

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Re-invokes OrderBookSide with the captured arguments on recomposition.
class ItemsListContent(
    val isFirst: Boolean,
    val isSecond: Boolean,
    val itemsList: List<OrderbookItem>,
    val modifier: Modifier,
    val weight: Float,
    val changed: Int,
    val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Uses the composer given at invoke. Changed is forwarded with bit 0 set, and defaults is
        // forwarded unchanged.
        OrderBookSide(
            isFirst = isFirst,
            isSecond = isSecond,
            itemsList = itemsList,
            modifier = modifier,
            weight = weight,
            composer,
            updateChangedFlags(changed or 1),
            defaults
        )
    }
}
