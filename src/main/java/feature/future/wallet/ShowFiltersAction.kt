/*
 * Click callback that calls the wallet view state's showFilters.
 */
package feature.future.wallet

class ShowFiltersAction(private val state: WalletScreenState) : () -> Unit {
    override fun invoke() {
        state.showFilters()
    }
}
