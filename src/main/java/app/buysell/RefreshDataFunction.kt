/*
 * Starts fetchData in a coroutine on the IO dispatcher, then calls loadData on the caller's thread
 * without waiting for the fetch.
 */
package app.buysell

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class RefreshDataFunction(private val viewModel: BuySellViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.fetchData()
        }
        viewModel.loadData()
    }
}
