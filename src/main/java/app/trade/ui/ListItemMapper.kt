package app.trade.ui

import account.data.FOpenOrderData

internal class ListItemMapper(
    val items: List<FOpenOrderData>,
    val keySelector: (FOpenOrderData) -> Any?
) : Function1<Int, Any?> {
    /**
     * Turns a list position into its key; an index outside items throws IndexOutOfBoundsException.
     */
    override fun invoke(p1: Int): Any? {
        return keySelector(items[p1])
    }
}
