/*
 * Swaps the pair record into the view model's UI state, then refreshes user state from the stored
 * user and pair data.
 */
package buysell2

import account.data.PairData
import app.log.Logger2

class SetCoinPairInfoJob(
    private val viewModel: BuySellViewModel,
    private val coinPairInfo: PairData
) {

    suspend fun run() {
        val uiState = this.viewModel.uiState
        while (true) {
            val current = uiState.value
            // Retries until no other writer changed the state between the read and the write, so
            // their updates aren't lost.
            if (uiState.compareAndSet(
                    current,
                    current.copy(fPairData = this.coinPairInfo)
                )
            ) {
                break
            }
        }
        Logger2.forest.setTag("FBuySell");
        Logger2.forest.debug("setCoinPairInfo");
        this.viewModel.refreshUserState(
            this.viewModel.uiState.value.fUserData,
            this.viewModel.uiState.value.fPairData
        )
    }
}
