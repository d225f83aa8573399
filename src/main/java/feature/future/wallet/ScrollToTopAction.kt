/*
 * Click callback that calls the wallet view state's scrollToTop.
 */
package feature.future.wallet

class ScrollToTopAction(private val state: WalletScreenState) : () -> Unit {
    override fun invoke() {
        state.scrollToTop()
    }
}
