package feature.future.wallet

data class ScrollToTopEffect(private val state: FWalletScreenState) {
    suspend operator fun invoke() {
        // Jumps to the first item with no animation.
        state.listState.scrollToItem(0)
    }
}
