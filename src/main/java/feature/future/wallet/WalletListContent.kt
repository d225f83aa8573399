/*
 * Fills a lazy list in a fixed order: the balance banner, a row whose button runs onSendStatement,
 * one entry per loaded transaction, and then extra items picked from the paging refresh state.
 */
package feature.future.wallet

import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import account.data.WalletTransactionData

class WalletListContent(
    private val data: LazyPagingItems<WalletTransactionData>,
    private val balance: Double?,
    private val currency: String,
    private val onSendStatement: () -> Unit,
    private val onCardClick: (WalletTransactionData) -> Unit,
    private val showBanner: Boolean,
    private val onRetry: () -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        listScope.item { BalanceBannerItem(balance, currency)(this) }

        listScope.item { RetryButtonItem(onSendStatement)(this) }

        listScope.items(
            data.itemCount,
            itemContent = { HistoryItemContent(data, currency, onCardClick)(this, it) }
        )

        // All three checks read the same refresh state, so at most one of these blocks adds items.
        // For example, refresh NotLoading with 0 items yields the banner, the button row and one
        // empty-state item, while Loading adds five placeholder entries instead.
        if (data.loadState.refresh is LoadState.Error) {
            listScope.item { HistoryLoadStateItem(showBanner, data, onRetry)(this) }
        }

        if (data.loadState.refresh is LoadState.Loading) {
            listScope.items(5, itemContent = ComposableSingletons.itemLambda1)
        }

        if (data.loadState.refresh is LoadState.NotLoading && data.itemCount == 0) {
            listScope.item(content = ComposableSingletons.itemLambda2)
        }
    }
}
