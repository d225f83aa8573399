package buysell2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoadDataJob(
    private val viewModel: BuySellViewModel
) {
    /**
     * The four loads run independently on IO with no ordering between them.
     */
    fun run() {
        viewModel.viewModelScope.launch(Dispatchers.IO, block = CoLoadSymbol(viewModel))
        viewModel.viewModelScope.launch(Dispatchers.IO) { LoadBalanceJob(viewModel).run() }
        viewModel.viewModelScope.launch(Dispatchers.IO, block = CoLoadOrders(viewModel))
        viewModel.viewModelScope.launch(
            Dispatchers.IO,
            block = CoLoadUserSettings(viewModel)
        )
        // Runs right away, before any of the launched loads has finished.
        viewModel.reloadState()
    }
}
