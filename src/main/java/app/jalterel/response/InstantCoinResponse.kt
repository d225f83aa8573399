package app.jalterel.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * The quick-trade coin list (qtcoins). Each trade pair is kept as its raw JSON object, which
 * ZInstantCoin's own field names read (see CoinMapper.invoke); any missing key decodes as null.
 */
@Serializable
data class InstantCoinResponse(
    val tradePairs: List<JsonObject>? = null,
    val quoteCurrencies: List<QuoteCurrency>? = null
) {
    @Serializable
    data class QuoteCurrency(
        val code: String? = null,
        val name: String? = null,
        val icon: String? = null
    )
}
