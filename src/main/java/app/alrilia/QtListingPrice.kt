/*
 * Pairs a currency and quote currency with their list of trending responses.
 */
package app.alrilia

import app.socket.response.QtTrendingResponse

data class QtListingPrice(
    val currency: String,
    val quoteCurrency: String,
    val list: List<QtTrendingResponse>
)
