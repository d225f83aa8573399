/*
 * Serializable generic envelope for an error reply; JSON "customMessage" becomes description, a
 * string list; a missing statusCode reads as 0.
 */
package future.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FBaseErrorResponse<T : Any>(
    val statusCode: Int? = 0,
    @SerialName("customMessage")
    val description: List<String>? = null,
    val data: T? = null
)
