/*
 * Holds the pair IDs read from the JSON key pair; an absent key leaves the list null.
 */
package future.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ralrevik.core.feature.future.response.FFavPairEntity")
data class FFavPairEntity(
    @SerialName("pair")
    val pairIds: List<String>? = null
)
