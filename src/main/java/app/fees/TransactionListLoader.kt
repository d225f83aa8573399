/*
 * Loads the fragment's transaction list after a 500 ms delay by building a pager flow from the
 * view model and handing each emitted value to the main list adapter.
 */
package app.fees

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import ralrevik.application.data.managers.CoinManager

class TransactionListLoader(val fragment: TransactionDetailFragment, val index: Int) {

    suspend fun load(scope: CoroutineScope) {
        delay(500)

        CoinManager.getInstance()
        val currencySymbol = CoinManager.getInstance().selectedFiatCoin.currencySymbol
        fragment.viewModel.value.createTransactionPager(
            currencySymbol,
            20, index, fragment.guid
        ).collectLatest { value ->
            fragment.mainListAdapter.submitData(value)
        }
    }
}
