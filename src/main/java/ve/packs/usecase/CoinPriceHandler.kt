/*
 * Lets a price-change listener be attached and a price refresh be requested.
 */
package ve.packs.usecase

import app.callbacks.CoinPriceChangeListener

interface CoinPriceHandler {

    fun setPriceListener(priceListener: CoinPriceChangeListener)

    fun updatePrice()

}
