/*
 * Wraps WalletScreenState; invoking it sets fiatLoaded to false.
 */
package feature.future.wallet

data class HideFiltersEffect(private val state: WalletScreenState) {
    suspend operator fun invoke() {
        state.fiatLoaded.value = false
    }
}
