/*
 * Transfers the given amount for the given transfer type through the wallet repo. It marks
 * transferState as Loading before the call, then as Success or Error depending on the Boolean the
 * repo returns.
 */
package feature.future.wallet

import app.futures.enums.TransferType
import kotlinx.coroutines.flow.update
import ui2.Marker
import ui2.Result

class TransferFundAction(
    private val viewModel: FWalletViewModel,
    private val request: TransferType,
    private val amount: Double
) {
          suspend operator fun invoke() {
              viewModel.uiState.update { it.copy(transferState = Result.Loading) }
              val response = viewModel.repo.transferFunds(request, amount)
              // On true, loadData rebuilds the history pager and refreshes the coin data and
              // balance, so the state reflects the transfer.
              if (response) {
                  viewModel.uiState.update {
                      it.copy(
                          transferState = Result.Success(true),
                          transferProgressState = Marker.Idle
                      )
                  }
                  viewModel.loadData()
              } else {
                  // The failure branch also resets transferProgressState to Idle, so neither
                  // outcome leaves the transfer marked in progress.
                  viewModel.uiState.update {
                      it.copy(
                          transferState = Result.Error(""),
                          transferProgressState = Marker.Idle
                      )
                  }
              }
    }
}
