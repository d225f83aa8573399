/*
 * Builds JSON subscription request bodies of the form {"params":[...]}. Each stream name is the
 * pair id, lowercased with Locale.ROOT, followed by an @ suffix.
 */
package app.ui.callbacks

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import java.util.Locale

@Serializable
data class FSRequest(val params: List<String>) {
    companion object {
        /**
         * For pairId BTCUSDT and depth 20 this encodes
         * {"params":["btcusdt@depth_20","btcusdt@aggTrade"]}. Locale.ROOT avoids locale-specific
         * case mapping such as the Turkish dotless i.
         */
        fun depthSubscription(pairId: String, depth: String): String =
            Json.encodeToString(
                serializer(),
                FSRequest(
                    listOf(
                        "${pairId.lowercase(Locale.ROOT)}@depth_$depth",
                        "${pairId.lowercase(Locale.ROOT)}@aggTrade",
                    ),
                ),
            )

        /**
         * For BTCUSDT this requests btcusdt@markPrice and btcusdt@ticker in one message.
         */
        fun markPriceTickerSubscription(pairId: String): String =
            Json.encodeToString(
                serializer(),
                FSRequest(
                    listOf(
                        "${pairId.lowercase(Locale.ROOT)}@markPrice",
                        "${pairId.lowercase(Locale.ROOT)}@ticker",
                    ),
                ),
            )
    }
}
