package app.alrilia

import app.media.LambdaDispatcher

/**
 * Pairs are passed as fiat currency, then quote currency, in the same order QtRequest.forTrending
 * uses.
 */
interface QtSocketCallback {
    fun subscribe(fiatCurrency: String, quoteCurrency: String)
    fun unsubscribe(fiatCurrency: String, quoteCurrency: String)
    fun onEvent(event: LambdaDispatcher)
}
