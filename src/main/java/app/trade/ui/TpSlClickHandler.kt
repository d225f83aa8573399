/*
 * Click handler that passes selection to onSelect, or passes null when the item's linkType is
 * OrderKind.ORDER.
 */
package app.trade.ui

import account.data.OpenOrderData
import app.futures.enums.OrderKind

internal class TpSlClickHandler(
    val item: OpenOrderData,
    val onSelect: (OpenOrderData?) -> Unit,
    val selection: OpenOrderData
) : () -> Unit {
    override fun invoke() {
        if (item.linkType != OrderKind.ORDER) {
            onSelect(selection)
        } else {
            onSelect(null)
        }
    }
}
