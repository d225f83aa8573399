package feature.future.socket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A low-margin alert of the user socket.
 */
@Serializable
@SerialName("com.ralrevik.core.feature.future.response.socket.private.FSMarginAlertEntity")
data class FSMarginAlertEntity(
        val eventTime : Long,
        val symbol : String
)
