/*
 * Renders the paged transaction history as a scrolling list whose scroll position is held by the
 * caller's state, with padding taken from the LocalContentPadding composition local and 12 dp
 * between items; the rows themselves, and the retry hook, come from transactionHistoryItems.
 */
package app.feed

import account.data.PairData
import account.data.FTransactionHistoryData
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import feature.future.FutureStateFlows.LocalContentPadding

@Composable
internal fun ProfitScanContent(
    scaffoldState: LazyListState,
    data: LazyPagingItems<FTransactionHistoryData>,
    pairInfoMap: Map<String, PairData>,
    context: Context,
    compact: Boolean,
    onRetry: () -> Unit
) {
    LazyColumn(
        state = scaffoldState,
        contentPadding = LocalContentPadding.current,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        transactionHistoryItems(data, pairInfoMap, context, compact, onRetry)
    }
}
