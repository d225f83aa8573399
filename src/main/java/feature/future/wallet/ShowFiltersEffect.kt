/*
 * Wraps WalletScreenState; invoking it sets fiatLoaded to true.
 */
package feature.future.wallet

data class ShowFiltersEffect(private val state: WalletScreenState) {
    suspend operator fun invoke() {
        state.fiatLoaded.value = true
    }
}
