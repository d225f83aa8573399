/*
 * Holds two unrelated click actions in one no-argument function, chosen by kind. Kind 0 reads
 * target as a transaction callback and payload as the paging list, then passes the item at index
 * to the callback. Any other kind reads target as an OrderTypeFragment and payload as a type
 * string, then sends the trade mode and an amount update to the order page its view pager is
 * showing.
 */
package feature.future.wallet

import androidx.paging.compose.LazyPagingItems
import account.data.WalletTransactionData
import app.exchange.myorders.OrderFragment
import app.exchange.myorders.OrderTypeFragment
import ralrevik.application.ui.exchange.CoinDetailActivity

class HistoryItemClick(
    private val target: Any,
    private val index: Int,
    private val kind: Int,
    private val payload: Any
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val onCardClick = target as Function1<WalletTransactionData, Unit>
                val items = payload as LazyPagingItems<WalletTransactionData>
                val historyItem = items[index]
                // Throws if items[index] returns null.
                onCardClick(historyItem!!)
            }
            else -> {
                val fragment = target as OrderTypeFragment
                val type = payload as String
                val position = index
                // Nothing happens when the pager has no adapter or its current page is not an
                // OrderFragment, but a null binding throws here.
                val adapter = fragment.binding!!.viewPager.adapter as OrderTypeFragment.OrderTypeAdapter?
                if (adapter != null) {
                    val currentFragment = adapter.currentFragment
                    if (currentFragment is OrderFragment) {
                        currentFragment.setTradeMode(position)
                        currentFragment.presenter.updateAmount(
                            type,
                            CoinDetailActivity.currentTicker,
                            position,
                            CoinDetailActivity.motherCurrencyRate,
                            currentFragment.motherCurrencyMode
                        )
                    }
                }
            }
        }
    }
}
