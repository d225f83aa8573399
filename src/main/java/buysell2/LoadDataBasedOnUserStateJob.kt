/*
 * Starts the data load only when both user data and pair data were supplied. LoadDataJob and the
 * three handler jobs each get their own coroutine in the view model scope, so none waits on
 * another.
 */
package buysell2

import account.data.PairData
import account.data.UserData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LoadDataBasedOnUserStateJob(
    private val account: UserData?,
    private val leverage: PairData?,
    private val viewModel: BuySellViewModel
) {
    fun run() {
        if (account != null && leverage != null) {
            viewModel.viewModelScope.launch {
                LoadDataJob(viewModel).run()
            }
            // The handlers read whatever state exists when they run and do not wait for the loads
            // that LoadDataJob starts.
            viewModel.viewModelScope.launch { HandleLeverageJob(viewModel).run() }
            viewModel.viewModelScope.launch { HandleOpenPositionsJob(viewModel).run() }
            viewModel.viewModelScope.launch { HandleOpenOrdersJob(viewModel).run() }
        }
    }

}
