/*
 * Wraps WalletScreenState; invoking it scrolls the wallet list to index zero.
 */
package feature.future.wallet

data class ScrollToTopEffect(private val state: WalletScreenState) {
    suspend operator fun invoke() {
        state.listState.scrollToItem(0)
    }
}
