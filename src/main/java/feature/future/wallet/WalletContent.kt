/*
 * Holds every value the statement screen needs and, when invoked, passes all ten to
 * StatementContent in the same order. A caller can therefore build the content from plain values
 * and compose it later.
 */
package feature.future.wallet

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import account.data.WalletTransactionData

class WalletContent(
    private val isLoading: Boolean,
    private val balance: Double?,
    private val currency: String,
    private val onRetry: () -> Unit,
    private val onSendStatement: () -> Unit,
    private val showCard: Boolean,
    private val data: LazyPagingItems<WalletTransactionData>,
    private val lazyListState: LazyListState,
    private val onCardClick: (WalletTransactionData) -> Unit,
    private val modifier: Modifier
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Nothing is transformed here, so any change to StatementContent's parameter order must be
        // mirrored in this call.
        StatementContent(
            isLoading,
            balance,
            currency,
            onRetry,
            onSendStatement,
            showCard,
            data,
            lazyListState,
            onCardClick,
            modifier
        )
    }
}
