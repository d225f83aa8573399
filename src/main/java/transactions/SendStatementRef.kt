/*
 * Turns a chosen history filter into a statement request run in the background.
 */
package transactions

import account.data.HistoryFilter
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SendStatementRef(var viewModel: TransactionHistoryViewModel) : Function1<HistoryFilter, Unit> {
    override fun invoke(filter: HistoryFilter) {
        // Each call starts a new coroutine on the view model's scope and the IO dispatcher, so it
        // stops when the view model is cleared.
        viewModel.viewModelScope.launch(Dispatchers.IO) { SendStatementCoroutine(filter, viewModel).invoke() }
    }
}
