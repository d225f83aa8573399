/*
 * Hosts the history tabs in a horizontal pager and hands every page number, together with all
 * listing data, to PagerPageContent. The pager state decides the page count and the current page,
 * and this function only forwards data.
 */
package transactions

import account.data.HistoryFilter
import account.data.BalanceData
import account.data.OpenOrderData
import account.data.FOrderHistoryData
import account.data.PairData
import account.data.PositionData
import account.data.FTradeHistoryData
import account.data.FTransactionHistoryData
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import app.core.Outcome
import future.response.socket.PriceInfo

@Composable
fun TransactionScreenContent(
    pairInfoMap: Map<String, PairData>,
    priceMap: Map<String, PriceInfo>,
    transactionList: LazyPagingItems<FTransactionHistoryData>,
    tradeList: LazyPagingItems<FTradeHistoryData>,
    orderList: LazyPagingItems<FOrderHistoryData>,
    openOrders: Outcome<String, List<OpenOrderData>>,
    position: Outcome<String, List<PositionData>>,
    onRetry: () -> Unit,
    scrollconnection: Boolean,
    filter: BalanceData?,
    pagerState: PagerState,
    modifier: Modifier = Modifier,
) {
    // Arguments are positional and follow PagerPageContent's signature, not this one's: open
    // orders come before the paged lists, and the order, trade and transaction lists appear in
    // reverse of the parameter order here.
    HorizontalPager(state = pagerState, modifier = modifier) { page ->
        PagerPageContent(
            page,
            pairInfoMap,
            openOrders,
            onRetry,
            scrollconnection,
            orderList,
            tradeList,
            transactionList,
            priceMap,
            position,
            filter
        )
    }
}
