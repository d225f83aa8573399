/*
 * Serializable holder of an optional default string and a nullable list of KeyValueResponse items.
 */
package packs.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PackFilterResponse(
    @SerialName("default")
    val default: String? = null,
    val data: List<KeyValueResponse>? = null,
)
