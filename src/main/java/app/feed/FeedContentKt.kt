/*
 * Renders a paged list of account transactions, one card per loaded item, inside a shadow
 * container that reacts to scrolling. Each row looks up its pair by symbol for display precision,
 * builds a signed amount string and a type label, and passes them to transactionCard. After the
 * rows, the paging refresh and append load states decide whether an error row with optional retry,
 * shimmer placeholders or an empty-state item is added.
 */
package app.feed

import androidx.compose.foundation.layout.fillMaxHeight
import account.data.PairData
import account.data.FTransactionHistoryData
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.util.formatDecimal
import app.orders.transactionCard
import app.ui.animation.LiftUpShadow
import app.futures.enums.FeeType
import feature.future.FutureStateFlows.LocalContentPadding
import feature.future.FutureStateFlows.kycFlow
import feature.future.underscoreToSpaces
import feature.future.formatTimeHms
import app.ui.amount.ShimmerPlaceholder
import ui.content.ButtonRow
import ui.content.ShowEmpty
import ui2.formatDate
import ui2.fromProfit

/** Paged transaction history list with a shadow that lifts up once the list has been scrolled. */
@Composable
internal fun showFeedContent(
        data: LazyPagingItems<FTransactionHistoryData>,
        onRetry: () -> Unit,
        retryEnabled: Boolean,
        pairInfoMap: Map<String, PairData>,
        modifier: Modifier = Modifier,
        lazyListState: LazyListState = rememberLazyListState(),
) {
    // derivedStateOf makes the shadow recompose only when the boolean flips, not on every scroll
    // offset change; it turns true once the list has moved off its first position.
    val isScrolled by remember { derivedStateOf { lazyListState.canScrollBackward } }
    LiftUpShadow(isScrolled, modifier.fillMaxHeight()) {
        // Read once here so each row can resolve its localized type label through getString.
        val context = LocalContext.current
        LazyColumn(
                state = lazyListState,
                contentPadding = LocalContentPadding.current,
                verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Reading data[index] also reports the visible index to the paging library, which is
            // how later pages get requested as the user scrolls.
            items(data.itemCount) { index ->
                val transaction = data[index]!!
                // A symbol missing from the map leaves pair null, and the amount then falls back
                // to 2 decimal places.
                val pair = pairInfoMap[transaction.symbol]
                val amount = transaction.amount
                // The sign is prefixed here: "+" for positive, "-" for negative, and nothing for
                // exactly zero. For example, 1.5 becomes "+" followed by formatDecimal(1.5,
                // precision).
                // formatDecimal's flag 2 drops the amount's own sign, so -1.5 shows "-1.50", not "--1.50".
                val sign = if (amount > 0.0) "+" else if (amount < 0.0) "-" else ""
                // Removes every occurrence of the asset from the symbol, so symbol ABCXYZ with
                // asset XYZ gives title ABC; if the asset does not occur, the full symbol is kept.
                val title = transaction.symbol.replace(transaction.asset, "")
                val dateStr = formatDate(transaction.time, "dd MMM yyyy")
                val timeStr = formatTimeHms(transaction.time)
                // Three fee types use localized string resources. Any other type shows its enum
                // name through underscoreToSpaces.
                val typeLabel =
                        when (transaction.type) {
                            FeeType.REALIZED_PNL -> context.getString(2131952423)
                            FeeType.FUNDING_FEE -> context.getString(2131952543)
                            FeeType.COMMISSION -> context.getString(2131952366)
                            else -> transaction.type.name.underscoreToSpaces()
                        }
                // fromProfit gets the raw signed amount, separate from the formatted text.
                transactionCard(
                        title,
                        transaction.asset,
                        dateStr,
                        timeStr,
                        typeLabel,
                        sign + formatDecimal(amount, pair?.fiatPrecision ?: 2, null, 2),
                        fromProfit(amount),
                )
            }
            // The error row follows any rows already loaded; when retryEnabled is false the
            // ButtonRow gets no message or click handler.
            if (data.loadState.refresh is LoadState.Error) {
                item {
                    if (!retryEnabled) {
                        ButtonRow(Modifier.fillParentMaxSize())
                    } else {
                        // A null error message becomes an empty string, so the row still renders.
                        val message = (data.loadState.refresh as LoadState.Error).error.message ?: ""
                        ButtonRow(
                                text = message,
                                onClick = onRetry,
                                modifier = Modifier.fillParentMaxSize(),
                        )
                    }
                }
            }
            // Placeholder rows while the first page or the next page is loading
            if (data.loadState.refresh is LoadState.Loading) {
                items(5) { ShimmerPlaceholder(kycFlow.current.shimmerState) }
            }
            // Refresh and append loading are checked independently, so if both hold at once ten
            // placeholders follow the rows.
            if (data.loadState.append is LoadState.Loading) {
                items(5) { ShimmerPlaceholder(kycFlow.current.shimmerState) }
            }
            // Needs both a finished refresh and zero items, so the empty state never shows during
            // loading or after an error.
            if (data.loadState.refresh is LoadState.NotLoading && data.itemCount == 0) {
                item { ShowEmpty() }
            }
        }
    }
}
