/*
 * Renders a paged list of past trades, one TradeHistoryCard per loaded item, wrapped in a shadow
 * container driven by scroll position. Each row looks up its trading pair by symbol to choose the
 * title, the secondary name and three precisions, using the raw symbol and 2 decimals when the
 * pair is unknown. Below the rows, the paging load states add an error row with optional retry,
 * shimmer placeholders while loading, or an empty state.
 */
package app.feed

import androidx.compose.foundation.layout.fillMaxSize
import account.data.PairData
import account.data.FTradeHistoryData
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.orders.TradeHistoryCard
import app.orders.TradeHistoryData
import app.ui.animation.LiftUpShadow
import feature.future.FutureStateFlows.LocalContentPadding
import feature.future.FutureStateFlows.kycFlow
import feature.future.formatTimeHms
import app.ui.amount.ShimmerPlaceholder
import ui.content.ButtonRow
import ui.content.ShowEmpty
import ui2.formatDate
import ui2.toOrderSide

/** Paged trade history list with a shadow that lifts up once the list has been scrolled. */
@Composable
fun showFeedScreen(
        data: LazyPagingItems<FTradeHistoryData>,
        onRetry: () -> Unit,
        pairInfoMap: Map<String, PairData>,
        enabled: Boolean,
        modifier: Modifier = Modifier,
        lazyListState: LazyListState = rememberLazyListState(),
) {
    // Derived so LiftUpShadow only recomposes when the scrolled flag changes, not on every scroll
    // pixel.
    val isScrolled by remember { derivedStateOf { lazyListState.canScrollBackward } }
    LiftUpShadow(isScrolled, modifier.fillMaxSize()) {
        LazyColumn(
                state = lazyListState,
                contentPadding = LocalContentPadding.current,
                verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Indexing the paging items also signals the visible position, which drives loading of
            // later pages.
            items(data.itemCount) { index ->
                val entry = data[index]!!
                val pair = pairInfoMap[entry.symbol]
                // Without a matching pair, both displayName and title fall back to the full
                // symbol, so the card shows it twice.
                val displayName = pair?.quoteAsset ?: entry.symbol
                val title = pair?.baseAsset ?: entry.symbol
                val side = entry.side.toOrderSide()
                val dateStr = formatDate(entry.time, "dd MMM yyyy")
                val timeStr = formatTimeHms(entry.time)
                // The Triple order is quantity precision, fiat precision (PnL and fee), then price
                // precision, as TradeHistoryDetails reads it.
                TradeHistoryCard(
                        title,
                        displayName,
                        side,
                        dateStr,
                        timeStr,
                        entry.role,
                        TradeHistoryData(entry.realizedProfit, entry.price, entry.quantity, entry.fee),
                        Triple(pair?.quantityPrecision ?: 2, pair?.fiatPrecision ?: 2, pair?.pricePrecision ?: 2),
                )
            }
            // Only a failed refresh adds this row; with enabled false the ButtonRow gets no text
            // or retry action.
            if (data.loadState.refresh is LoadState.Error) {
                item {
                    if (!enabled) {
                        ButtonRow(Modifier.fillParentMaxSize())
                    } else {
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
                // Five placeholders stand in for rows; a refresh and an append loading at the same
                // time would show ten.
                items(5) { ShimmerPlaceholder(kycFlow.current.shimmerState) }
            }
            if (data.loadState.append is LoadState.Loading) {
                items(5) { ShimmerPlaceholder(kycFlow.current.shimmerState) }
            }
            // Shown only after a completed refresh that returned no trades.
            if (data.loadState.refresh is LoadState.NotLoading && data.itemCount == 0) {
                item { ShowEmpty() }
            }
        }
    }
}
