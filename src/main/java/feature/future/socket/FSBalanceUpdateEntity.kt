/*
 * A serializable balance update event holding a timestamp plus the updated wallet, locked and
 * available balances, encoded under a fixed serial name.
 */
package feature.future.socket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ralrevik.core.feature.future.response.socket.private.FSBalanceUpdateEntity")
data class FSBalanceUpdateEntity(
		val eventTime : Long,
        val updatedWalletBalance : Double,
        val updatedLockedBalance : Double,
        val updatedAvailableBalance : Double
)
