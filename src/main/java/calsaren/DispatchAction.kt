package calsaren

import app.futures.ui.BuySellSheetState
import app.cyravio.listing.showPackValueSheet
import kotlinx.coroutines.launch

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
            // 3: the packs listing's value card: shows the pack value sheet of the screen state
            // ([second]); [first] is the my-packs state it was built with.
            3 -> (second as app.cyravio.listing.CryptoPackScreenState).run { coroutineScope.launch { showPackValueSheet() } }
            // 12: the quick-trade form's toolbar action (jalterel/buysell/TradeToolbar): the pair's order history, as
            // app.crypto.ui.ActionLambda kind 11 opens it from [first] (the navigation) and [second] (the form's state).
            12 -> app.crypto.ui.ActionLambda(11, first, second).invoke()
            else -> throw IllegalArgumentException("unknown variant $variant")
        }
    }
}
