/*
 * Opens the market value sheet by launching its suspend expand call in the sheet state's scope.
 */
package app.buysell

import app.futures.ui.BuySellSheetState
import kotlinx.coroutines.launch

class MarketValueSheetAction(private val receiver: BuySellSheetState) : Function0<Unit> {
    override operator fun invoke() {
        this.receiver.scope.launch {
            receiver.expandMarketValueSheet()
        }
    }
}
