/*
 * Holds one integer, read from the JSON key connectionStatus into status.
 */
package app.user.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BeldeNorStatusResponse(
    @SerialName("connectionStatus")
    val status: Int
)
