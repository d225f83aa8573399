/*
 * After a cancellable 200 ms delay, sets the shared isLoading state to true; cancelling the
 * coroutine sooner leaves the state unchanged.
 */
package transactions

import kotlinx.coroutines.delay

internal class ShowLoadingSheetAction(
    private val state: TransactionState
) {
    suspend operator fun invoke() {
        delay(200)
        state.isLoading.value = true
    }
}
