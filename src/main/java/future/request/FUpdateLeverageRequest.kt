/*
 * Serializable body that sets leverage for a pair, whose id is written to the wire as
 * contractName.
 */
package future.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FUpdateLeverageRequest(
    @SerialName("contractName")
    val pairId: String,
    val leverage: Int,
)
