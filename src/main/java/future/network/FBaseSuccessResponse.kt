/*
 * Serializable generic envelope for a success reply; JSON "statusDescription" becomes description;
 * a missing statusCode reads as 0.
 */
package future.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FBaseSuccessResponse<T : Any>(
    val statusCode: Int? = 0,
    @SerialName("statusDescription")
    val description: String? = null,
    val data: T? = null
)
