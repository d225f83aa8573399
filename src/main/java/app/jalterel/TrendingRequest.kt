/*
 * A trending request whose path embeds both currency codes; its own unSubscribe, default false,
 * overrides the null passed to the parent.
 */
package app.jalterel

sealed class TrendingRequest(val path: String, open val unSubscribe: Boolean?) {
    data class JalteRelTrending(val currency: String, val quoteCurrency: String, override val unSubscribe: Boolean = false):TrendingRequest("qt/trending/$currency/$quoteCurrency/data", null)
}
