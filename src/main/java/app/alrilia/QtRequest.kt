/*
 * A serializable request carrying a trending-data path and a subscribe flag, with a companion
 * factory that builds the path from a currency pair.
 */
package app.alrilia

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ralrevik.core.feature.jalteRel.scokets.QtRequest")
data class QtRequest(
    val request: String,
    val subscribe: Boolean
) {
    companion object {

        /**
         * Both codes go into the path as they are, with no escaping, so EUR and USDT give
         * qt/trending/EUR/USDT/data.
         */
        fun forTrending(
            fiatCurrency: String,
            quoteCurrency: String,
            subscribe: Boolean
        ): QtRequest = QtRequest(
            request = "qt/trending/${fiatCurrency}/${quoteCurrency}/data",
            subscribe = subscribe
        )
    }
}
