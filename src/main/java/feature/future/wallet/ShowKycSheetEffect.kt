/*
 * Wraps WalletScreenState; invoking it suspends until the KYC sheet is shown.
 */
package feature.future.wallet

data class ShowKycSheetEffect(private val state: WalletScreenState) {
    suspend operator fun invoke() {
        state.kycSheetState.show()
    }
}
