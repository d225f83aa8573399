/*
 * Sets the shared isLoading state to false.
 */
package transactions

internal class HideLoadingSheetAction(
    private val state: TransactionState
) {
    suspend operator fun invoke() {
        state.isLoading.value = false
    }
}
