package app.orderbook

import Lb.f_2
import androidx.compose.ui.Modifier
import q0.l_2

// Re-invokes OrderBookSide with the captured arguments on recomposition.
class ItemsListContent(
    val isFirst: Boolean,
    val isSecond: Boolean,
    val itemsList: List<OrderbookItem>,
    val modifier: Modifier,
    val weight: Float,
    val changed: Int,
    val defaults: Int,
) : (l_2, Int) -> Unit {
    override fun invoke(composer: l_2, force: Int) {
        // Uses the composer given at invoke. Changed is forwarded with bit 0 set, and defaults is
        // forwarded unchanged.
        OrderBookSide(
            isFirst = isFirst,
            isSecond = isSecond,
            itemsList = itemsList,
            modifier = modifier,
            weight = weight,
            composer,
            f_2.c(changed or 1),
            defaults
        )
    }
}
