package transactions

import account.data.FStatementFilter
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SendStatementRef(var viewModel: TransactionHistoryViewModel) : Function1<FStatementFilter, Unit> {
    override fun invoke(filter: FStatementFilter) {
        // Returns at once. Each call starts a separate IO job, with no de-duplication, ended if
        // the view model is cleared.
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.getStatement(filter) }
    }
}
