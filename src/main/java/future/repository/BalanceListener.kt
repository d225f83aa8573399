/*
 * Turns each balance update pushed over the socket into a fresh balance in the wallet repository's
 * shared state flow, so observers of that flow see pushed changes without a new fetch.
 */
package future.repository

import account.data.BalanceData
import app.core.Outcome
import app.core.Outcome.Success
import app.ui.callbacks.SocketEvent
import future.network.SocketEventListener
import kotlinx.coroutines.flow.update

class BalanceListener(private val wallet: FWalletRepoImpl) : SocketEventListener {
    override fun onEvent(event: SocketEvent) {
        // Any other event type is ignored.
        if (event is SocketEvent.BalanceUpdate) {
            val data = event.data
            wallet.logger.d("Balance Updated : $data")
            wallet.balanceState.apply {
                // Only a balance that was already loaded gets replaced
                if (value is Outcome.Success) {
                    val netBalance = BalanceData(
                        data.updatedAvailableBalance,
                        data.updatedLockedBalance,
                        data.updatedWalletBalance
                    )
                    // The pushed figures replace the stored balance whole; nothing is merged with
                    // the old value.
                    update { Success(netBalance) }
                }
            }
        }
    }
}
