/*
 * Picks the listing for one pager page. The page number is matched against the order tab indices,
 * and each tab is drawn by its own view with the shared pair map, retry callback and scroll flag.
 * Paged histories arrive as LazyPagingItems, while open orders and positions arrive as Outcome
 * values.
 */
package transactions

import account.data.BalanceData
import account.data.OpenOrderData
import account.data.FOrderHistoryData
import account.data.PairData
import account.data.PositionData
import account.data.FTradeHistoryData
import account.data.FTransactionHistoryData
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import app.core.Outcome
import app.feed.OrderHistoryContent
import app.feed.showFeedContent
import app.feed.showFeedScreen
import app.orders.OrderTab
import app.position.renderPositionView
import app.trade.ui.OpenOrderView
import future.response.socket.PriceInfo

@Composable
internal fun PagerScope.PagerPageContent(
    page: Int,
    pairInfoMap: Map<String, PairData>,
    pairOrders: Outcome<String, List<OpenOrderData>>,
    onRetry: () -> Unit,
    scrollconnection: Boolean,
    orderListState: LazyPagingItems<FOrderHistoryData>,
    tradeListState: LazyPagingItems<FTradeHistoryData>,
    transactionListState: LazyPagingItems<FTransactionHistoryData>,
    priceMap: Map<String, PriceInfo>,
    positionMap: Outcome<String, List<PositionData>>,
    filter: BalanceData?
) {
    // Shadows the page number with the matching tab; a number that matches no tab gives null.
    val page = OrderTab.entries.find { it.index == page }
    // Null and any tab not named below both fall through to the positions view, so an out-of-range
    // page such as 9 shows positions.
    when (page) {
        // Positional arguments, so their order must follow OpenOrderView's parameters.
        OrderTab.OpenOrders -> OpenOrderView(
            pairInfoMap, pairOrders, onRetry,
            scrollconnection
        )

        // The scroll flag is passed as the retry switch for each paged list.
        OrderTab.OrderHistory -> OrderHistoryContent(
            pairInfoMap = pairInfoMap, onRetry = onRetry,
            retryEnabled = scrollconnection, data = orderListState
        )

        OrderTab.TradeHistory -> showFeedScreen(
            pairInfoMap = pairInfoMap, onRetry = onRetry,
            enabled = scrollconnection, data = tradeListState,
        )

        OrderTab.TransactionHistory -> showFeedContent(
            pairInfoMap = pairInfoMap, onRetry = onRetry,
            retryEnabled = scrollconnection, data = transactionListState,
        )

        else -> renderPositionView(
            pairInfoMap = pairInfoMap,
            priceMap = priceMap,
            data = positionMap,
            balance = filter,
            onRetry = onRetry,
            enabled = scrollconnection
        )
    }
}
