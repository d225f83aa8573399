/*
 * Maps a list index to the key that keySelector returns for the order at that index.
 */
package app.trade.ui

import account.data.OpenOrderData

internal class ListItemMapper(
    val items: List<OpenOrderData>,
    val keySelector: (OpenOrderData) -> Any?
) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        return keySelector(items[p1])
    }
}
