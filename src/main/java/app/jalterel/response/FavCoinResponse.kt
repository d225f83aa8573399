/*
 * Serializable favourite coin whose JSON keys tradePairId, fromCurrency and toCurrency fill
 * pairId, coinCode and quoteCurrency; any missing key leaves null.
 */
package app.jalterel.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FavCoinResponse(
    val id: Long? = null,
    @SerialName("tradePairId")
    val pairId: Long? = null,
    val coinName: String? = null,
    @SerialName("fromCurrency")
    val coinCode: String? = null,
    @SerialName("toCurrency")
    val quoteCurrency: String? = null
) {
    companion object
}
