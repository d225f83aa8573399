/*
 * Starts four independent loads on the IO dispatcher: leverage, balance through LoadBalanceJob,
 * open orders and open positions.
 */
package buysell2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoadDataJob(
    private val viewModel: BuySellViewModel
) {
    fun run() {
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.loadLeverage() }
        viewModel.viewModelScope.launch(Dispatchers.IO) { LoadBalanceJob(viewModel).run() }
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.loadOpenOrders() }
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.loadOpenPositions() }
        // This is called right after the launches, so it does not wait for any load to finish.
        viewModel.reloadState()
    }
}
