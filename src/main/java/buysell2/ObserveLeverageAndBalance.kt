/*
 * Subscribes to four repository flows in the view model's scope and folds each emission into
 * uiState through atomic copy updates. A leverage emission, and each successful pairs or orders
 * emission, writes state first and then launches a follow-up job, so the job reads the lists just
 * written. A failure only clears the matching loading flag. Loading outcomes are ignored, and for
 * the balance, failures are ignored too. The collectors run until viewModelScope is cancelled.
 */
package buysell2

import account.data.BalanceData
import androidx.lifecycle.viewModelScope
import app.core.Outcome
import app.log.Logger2
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ObserveLeverageAndBalance(
    private val viewModel: BuySellViewModel
) {

    fun observe() {
        viewModel.orderRepo.getLeverageState().onEach { leverages ->
            Logger2.forest.debug("Leverage: $leverages")
            viewModel.uiState.update { v ->
                v.copy(
                    leverageInfo = leverages
                )
            }
            // A new job is launched for every leverage emission, so jobs from quick successive
            // changes may overlap.
            viewModel.viewModelScope.launch { HandleLeverageJob(viewModel).run() }
        }.launchIn(viewModel.viewModelScope)


        // balanceLoading is only cleared on Success, so a failing balance flow leaves it as it
        // was.
        viewModel.wallet.getBalanceFlow().onEach { balanceS ->
            if (balanceS is Outcome.Success<BalanceData>) {
                // The payload is asserted non-null, so a Success carrying null throws inside this
                // collector.
                val v = balanceS.data!!
                Logger2.forest.debug("Balance: ${v.availableBalance}")
                viewModel.uiState.update { old ->
                    old.copy(
                        balance = v.withdrawalBalance,
                        balanceLoading = false
                    )
                }
            }
        }.launchIn(viewModel.viewModelScope)


        // Here the pairs state fills listOfOpenOrders and triggers HandleOpenOrdersJob.
        viewModel.positionRepo.getPairsState().onEach {
            if (it is Outcome.Success) {
                viewModel.uiState.update { old ->
                    old.copy(
                        listOfOpenOrders = it.data,
                    )
                }
                viewModel.viewModelScope.launch { HandleOpenOrdersJob(viewModel).run() }
            } else if (it is Outcome.Failure) {
                // On failure the previously stored list is kept, and only the loading flag is
                // turned off.
                viewModel.uiState.update { old ->
                    old.copy(
                        openOrdersLoading = false,
                    )
                }
            }

        }.launchIn(viewModel.viewModelScope)

        // The orders flow fills listOfOpenPositions and triggers HandleOpenPositionsJob, mirroring
        // the block above.
        viewModel.positionRepo.getOrdersFlow().onEach {
            if (it is Outcome.Success) {
                viewModel.uiState.update { old ->
                    old.copy(
                        listOfOpenPositions = it.data
                    )
                }
                viewModel.viewModelScope.launch { HandleOpenPositionsJob(viewModel).run() }
            } else if (it is Outcome.Failure) {
                viewModel.uiState.update { old ->
                    old.copy(
                        openPositionsLoading = false,
                    )
                }
            }
        }.launchIn(viewModel.viewModelScope)
    }
}
