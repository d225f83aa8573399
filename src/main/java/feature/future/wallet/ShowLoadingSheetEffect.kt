/*
 * Wraps WalletScreenState; invoking it waits 300 milliseconds, then sets showAmountState to true.
 */
package feature.future.wallet

import kotlinx.coroutines.delay

data class ShowLoadingSheetEffect(private val state: WalletScreenState) {
    suspend operator fun invoke() {
        delay(300)
        state.showAmountState.value = true
    }
}
