/*
 * A sealed result type with two cases, one pair's rates or a currency-pair listing, so a when over
 * QtResult can be exhaustive.
 */
package app.alrilia

import app.socket.response.QtTrendingResponse

sealed interface QtResult {

    data class QtPairResult(
        val coinCode: String,
        val quoteCurrency: String,
        val buyRate: Double,
        val sellRate: Double,
        val percentage: Double,
    ) : QtResult

    data class QtListingResult(
        val currency: String,
        val quoteCurrency: String,
        val list: List<QtTrendingResponse>
    ) : QtResult
}
