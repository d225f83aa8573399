/*
 * One entry of a leverage preference list, pairing a contract name with its leverage and
 * open-position count; any missing key decodes to null.
 */
package future.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ralrevik.core.feature.future.response.FLeveragePrefItemEntity")
data class FLeveragePrefItemEntity(
    val contractName: String? = null,
    val leverage: Int? = null,
    val openPositionCount: Int? = null
)
