/*
 * The envelope that server JSON is decoded into: status code, description, message and a typed
 * data payload, each optional, with defaults filling in missing keys.
 */
package api2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ralrevik.core.network.BaseResponse")
data class BaseResponse<T>(
    @SerialName("statusCode") val statusCode: Int? = 0,
    @SerialName("statusDescription") val statusDescription: String? = null,
    @SerialName("message") val message: String? = null,
    @SerialName("data") val data: T? = null
)
