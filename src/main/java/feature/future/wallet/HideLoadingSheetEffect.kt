/*
 * Wraps WalletScreenState; invoking it sets showAmountState to false, hiding the amount sheet.
 */
package feature.future.wallet

data class HideLoadingSheetEffect(private val state: WalletScreenState) {
    suspend operator fun invoke() {
        state.showAmountState.value = false
    }
}
