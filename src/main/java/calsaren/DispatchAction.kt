package calsaren

import app.futures.ui.BuySellSheetState

/**
 * A click action of several screens; [variant] picks what it does with the two captured values.
 * 2: the buy/sell confirm of the fee summary: hides the price sheet ([first], a BuySellSheetState),
 * then runs [second] (the buy/sell callback).
 */
class DispatchAction(val variant: Int, val first: Any?, val second: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (variant) {
            2 -> {
                (first as BuySellSheetState).hidePriceSheet()
                (second as () -> Unit)()
            }
            else -> throw IllegalArgumentException("unknown variant $variant")
        }
    }
}
