/*
 * Serializable coin entry; JSON keys currencyCode and icon fill coinCode and coinIconUrl.
 */
package packs.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PackCoinResponse(
    @SerialName("currencyCode")
    val coinCode: String? = null,
    @SerialName("icon")
    val coinIconUrl: String? = null
)
