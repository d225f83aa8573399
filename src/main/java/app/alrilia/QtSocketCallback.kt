/*
 * A contract for subscribing to and unsubscribing from listing prices per currency pair, plus
 * accepting a change listener.
 */
package app.alrilia

import app.callbacks.QtListingPriceChangeListener

interface QtSocketCallback {
    fun subscribeListingPrice(fiatCurrency: String, quoteCurrency: String)
    fun unSubscribeListingPrice(fiatCurrency: String, quoteCurrency: String)
    fun onEvent(event: QtListingPriceChangeListener)
}
