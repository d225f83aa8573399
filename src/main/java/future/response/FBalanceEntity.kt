/*
 * Holds three nullable balance amounts decoded by kotlinx.serialization; any key missing from the
 * input leaves its field null.
 */
package future.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The input key withdrawableBalance fills withdrawalBalance.
 */
@Serializable
@SerialName("com.ralrevik.core.feature.future.response.FBalanceEntity")
data class FBalanceEntity(
    @SerialName("withdrawableBalance")
    val withdrawalBalance: Double? = null,
    val lockedBalance: Double? = null,
    val availableBalance: Double? = null
)
