/*
 * Copies the price and bid price from socket price info into the screen state, then refreshes the
 * trade book; with null info both become null and the refresh still runs.
 */
package buysell2

import app.core.orZeroDouble
import future.response.socket.PriceInfo

class UpdatePriceInfoCoroutine(
    private val screenState: BuySellScreenState,
    private val priceInfo: PriceInfo?
) {
    fun run() {
        screenState.price = priceInfo?.getPriceValue()
        screenState.bidPrice.value = priceInfo?.let { it.bidPrice.orZeroDouble() }
        screenState.refreshTradeBook()
    }
}
