/*
 * Holds two composables that place their content under LocalAmountVisibility. StatementContent
 * fills a padded LazyColumn with 12dp spacing from a remembered WalletListContent. CurrencyLabel
 * builds a CurrencyLabelContent and invokes it at once. In both, the showCard or visible flag
 * reaches descendants only through the composition local and not as a parameter.
 */
package feature.future.wallet

import androidx.paging.compose.LazyPagingItems
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.amount.LocalAmountVisibility
import app.ui.amount.AmountVisibility
import account.data.WalletTransactionData

@Composable
fun StatementContent(
    isLoading: Boolean,
    balance: Double?,
    currency: String,
    onRetry: () -> Unit,
    onSendStatement: () -> Unit,
    showCard: Boolean,
    data: LazyPagingItems<WalletTransactionData>,
    listState: LazyListState,
    onCardClick: (WalletTransactionData) -> Unit,
    modifier: Modifier = Modifier,
) {
    CompositionLocalProvider(LocalAmountVisibility provides AmountVisibility(showCard)) {
        // listState is not a key here because it goes straight to the list instead of into
        // listContent.
        val listContent = remember(balance, currency, onSendStatement, data, onCardClick, isLoading, onRetry) {
            // WalletListContent serves as the LazyColumn content builder; remembering it keeps the
            // same builder across recompositions until one of its inputs changes.
            WalletListContent(data, balance, currency, onSendStatement, onCardClick, isLoading, onRetry)
        }
        LazyColumn(
            modifier = modifier.padding(16f.dp, 0.0f.dp),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(12f.dp),
            content = listContent,
        )
    }
}

/**
 * Provides the visibility flag, then draws the currency label content.
 */
@Composable
fun CurrencyLabel(
    currency: String,
    visible: Boolean,
    modifier: Modifier = Modifier,
) {
    CompositionLocalProvider(LocalAmountVisibility provides AmountVisibility(visible)) {
        // The trailing () invokes the new instance, so its composable body runs inside the
        // provider.
        CurrencyLabelContent(modifier, currency)()
    }
}
