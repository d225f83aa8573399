/*
 * Filters socket results for the price handler. Listing results are ignored, and a pair result
 * reaches handler.onChange only when its coin and quote currency match subscribedPair.
 */
package app.callbacks

import app.di.modules.QtPairPrice
import app.alrilia.QtResult

// Passes socket price results for the currently subscribed pair to the handler's callback.
class PriceUpdateCollector(val handler: QtPairPriceHandler) : suspend (QtResult) -> Unit {
    override suspend fun invoke(event: QtResult) {
        when (event) {
            is QtResult.QtListingResult -> Unit
            is QtResult.QtPairResult -> {
                val pair = handler.subscribedPair
                // The comparison ignores case, so btc/usdt matches a subscription to BTC/USDT. A
                // null pair blocks all updates.
                if (pair != null &&
                    pair.first.equals(event.coinCode, ignoreCase = true) &&
                    pair.second.equals(event.quoteCurrency, ignoreCase = true)
                ) {
                    handler.onChange(QtPairPrice(event.buyRate, event.sellRate, event.percentage))
                }
            }
        }
    }
}
