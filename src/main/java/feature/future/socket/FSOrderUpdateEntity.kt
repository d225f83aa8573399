package feature.future.socket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An order event (new, filled, partially filled, failed or cancelled) of the user socket.
 */
@Serializable
@SerialName("com.ralrevik.core.feature.future.response.socket.private.FSOrderUpdateEntity")
data class FSOrderUpdateEntity(
        val eventTime : Long,
        val clientOrderId : String,
        val symbol : String
)
