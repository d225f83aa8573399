/*
 * Serializable entry for one coin in a pack breakdown; every property is nullable with a null
 * default, so each may be left out when building an instance.
 */
package packs.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CoinCompositionResponse (

    @SerialName("code")
    val code: String? = null,

    @SerialName("composition")
    val composition: Double? = null,

    @SerialName("icon")
    val icon: String? = null,

    @SerialName("name")
    val name: String? = null,

    @SerialName("percentDiff")
    val percentDiff: Double? = null,

    @SerialName("quantity")
    val quantity: Double? = null
) {
    companion object {
    }
}
