/*
 * Draws a full-width footer row for the paged history. With isError false it calls ButtonRow with
 * only the modifier; otherwise it also passes the refresh error's message and the retry action.
 */
package feature.future.wallet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import ui.content.ButtonRow
import account.data.WalletTransactionData

class HistoryLoadStateItem(
    private val isError: Boolean,
    private val items: LazyPagingItems<WalletTransactionData>,
    private val onRetry: () -> Unit
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p0: LazyItemScope) {
        if (!isError) {
            // with(p0) is needed because fillParentMaxWidth exists only on LazyItemScope.
            ButtonRow(with(p0) { Modifier.fillParentMaxWidth() })
        } else {
            // Throws ClassCastException unless items.loadState.refresh is a LoadState.Error, so isError must
            // match that state.
            val loadStateMessage = (items.loadState.refresh as LoadState.Error)
                .error
                .message
            // A null error message becomes an empty string, so ButtonRow always receives text.
            ButtonRow(with(p0) { Modifier.fillParentMaxWidth() }, loadStateMessage ?: "", onRetry)
        }
    }
}
