/*
 * Lays out two scrollable market panels in Compose: an order book of asks and bids, and a list of
 * recent trades. Each panel draws a three-column header through renderHeader, then wraps a
 * LazyColumn in ShadowContainer. The container's first flag follows whether the list can scroll
 * back toward its top, so the shadow appears only after scrolling down. Book rows come from
 * orderBookItems; trade rows come from TradeRow, or from ShimmerTradeRow placeholders while there
 * are no trades. A caller can pass its own LazyListState to keep or drive the scroll position.
 */
package app.trading

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.components.ShadowContainer
import ui.shimmer.ShimmerState
import ui.shimmer.rememberShimmerState
import app.orderbook.renderHeader
import app.orderbook.TradeRow
import app.orderbook.orderBookItems
import app.orderbook.ShimmerTradeRow
import app.trades.OrderBookUIInfo
import app.trades.TradesUIInfo

@Composable
fun OrderBookSection(
    coin: String,
    currency: String,
    asksItemsList: List<OrderBookUIInfo>,
    bidsItemsList: List<OrderBookUIInfo>,
    modifier: Modifier = Modifier,
    spacing: Dp = 4.dp,
    shimmerState: ShimmerState = rememberShimmerState(),
    listState: LazyListState = rememberLazyListState()
) {
    // Wrapping the read in derivedStateOf means readers recompose only when the boolean flips, not
    // on every scroll offset change; remember has no key, so the lambda keeps reading the
    // listState from the first composition.
    val showShadow = remember { derivedStateOf { listState.canScrollBackward } }
    val canScrollForward = remember { derivedStateOf { listState.canScrollForward } }

    // Only the header sits inside this Column; the ShadowContainer below is emitted as a sibling
    // into whatever layout hosts this composable.
    Column {
        // Each label is a resource string followed by a symbol, giving columns for currency, coin
        // and currency again.
        renderHeader(
            "${stringResource(2131951906)} $currency",
            "${stringResource(2131952422)} $coin",
            "${stringResource(2131951906)} $currency"
        )
    }

    // The shadow is shown once the list has been scrolled down
    ShadowContainer(showShadow.value, false, modifier) {
        LazyColumn(
            modifier = modifier,
            state = listState,
            contentPadding = PaddingValues(vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(spacing)
        ) {
            // Rows for both sides of the book come from orderBookItems, which also receives the
            // shared shimmerState.
            orderBookItems(asksItemsList, bidsItemsList, shimmerState)
        }
    }
}

@Composable
fun TradesSection(
    coin: String,
    currency: String,
    priceDigits: Int,
    amountDigits: Int,
    tradesItemList: List<TradesUIInfo>,
    modifier: Modifier = Modifier,
    spacing: Dp = 4.dp,
    shimmerState: ShimmerState = rememberShimmerState(),
    listState: LazyListState = rememberLazyListState()
) {
    val showShadow = remember { derivedStateOf { listState.canScrollBackward } }

    Column {
        // Unlike the order book, the third column uses a fixed resource label with no symbol
        // appended.
        renderHeader(
            "${stringResource(2131951906)} $currency",
            "${stringResource(2131952422)} $coin",
            stringResource(2131951935)
        )

        ShadowContainer(showShadow.value, false, modifier) {
            LazyColumn(
                state = listState,
                contentPadding = PaddingValues(vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(spacing)
            ) {
                // An empty list is treated as still loading, so exactly ten placeholder rows are
                // shown; once one trade arrives, all of them are replaced.
                if (tradesItemList.isEmpty()) {
                    // Placeholder rows while no trades are available
                    items(10) {
                        ShimmerTradeRow(Modifier.padding(horizontal = 16.dp), shimmerState)
                    }
                } else {
                    // Rows are added by index with no key, so each item is identified by its
                    // position in the list.
                    items(tradesItemList.size) { index ->
                        val item = tradesItemList[index]
                        // Every row gets the same priceDigits and amountDigits, so all trades are
                        // formatted to one precision.
                        TradeRow(
                            item.showPositiveChange,
                            item.price,
                            item.quantity,
                            item.time,
                            priceDigits,
                            amountDigits,
                            Modifier.padding(horizontal = 16.dp)
                        )
                    }
                }
            }
        }
    }
}
