/*
 * Holds the arguments of one OrderBookSide call so the call can be repeated as a composable
 * function value; invoke reads only five of the seven fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.orderbook

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.trades.OrderBookUIInfo
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Re-invokes OrderBookSide with the captured arguments on recomposition.
class ItemsListContent(
    val isFirst: Boolean,
    val isSecond: Boolean,
    val itemsList: List<OrderBookUIInfo>,
    val modifier: Modifier,
    val weight: Float,
    val changed: Int,
    val defaults: Int,
) : @Composable () -> Unit {
    /**
     * changed and defaults are stored but never passed on, so the callee gets no change or default
     * hints from this object.
     */
    @Composable override fun invoke() {
        // Forwards the captured arguments by name.
        OrderBookSide(
            isFirst = isFirst,
            isSecond = isSecond,
            itemsList = itemsList,
            modifier = modifier,
            weight = weight,
        )
    }
}
