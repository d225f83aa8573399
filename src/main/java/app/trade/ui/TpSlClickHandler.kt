package app.trade.ui

import account.data.FOpenOrderData
import app.futures.enums.OrderKind

internal class TpSlClickHandler(
    val item: FOpenOrderData,
    val onSelect: (FOpenOrderData?) -> Unit,
    val selection: FOpenOrderData
) : () -> Unit {
    override fun invoke() {
        // Only non-ORDER kinds pass the selection on; a plain ORDER sends null.
        if (item.linkType != OrderKind.ORDER) {
            onSelect(selection)
        } else {
            onSelect(null)
        }
    }
}
