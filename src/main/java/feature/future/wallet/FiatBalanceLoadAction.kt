/*
 * When invoked, clears the ongoing transaction in the wallet repository held by the given view
 * model.
 */
package feature.future.wallet

class FiatBalanceLoadAction(private val viewModel: FWalletViewModel) {

    suspend operator fun invoke() {
        viewModel.walletRepo.clearOngoingTransaction()
    }
}
