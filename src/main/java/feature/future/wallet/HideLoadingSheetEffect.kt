package feature.future.wallet

data class HideLoadingSheetEffect(private val state: FWalletScreenState) {
    suspend operator fun invoke() {
        // Sets showAmountState to false. It completes at once.
        state.showAmountState.value = false
    }
}
