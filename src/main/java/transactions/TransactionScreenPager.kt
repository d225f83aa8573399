/*
 * Renders the transaction screen as a horizontal pager in which every page gets the same data:
 * pair and price maps, paged transaction, trade and order lists, open-order and position outcomes,
 * the retry callback, the loading flag and the balance filter. The caller owns the PagerState, so
 * it controls the current page and the page count. Each page index goes to PagerPageContent, which
 * decides what that page shows. A padding value is provided through a composition local to all
 * composables under the pager.
 */
package transactions

import account.data.BalanceData
import account.data.OpenOrderData
import account.data.FOrderHistoryData
import account.data.PairData
import account.data.PositionData
import account.data.FTradeHistoryData
import account.data.FTransactionHistoryData
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.core.Outcome
import feature.future.FutureStateFlows
import future.response.socket.PriceInfo

@Composable
internal fun TransactionScreen(
    pairInfoMap: Map<String, PairData>,
    priceMap: Map<String, PriceInfo>,
    transactionList: LazyPagingItems<FTransactionHistoryData>,
    tradeList: LazyPagingItems<FTradeHistoryData>,
    orderList: LazyPagingItems<FOrderHistoryData>,
    openOrders:Outcome<String, List<OpenOrderData>>,
    position:Outcome<String, List<PositionData>>,
    onRetry:()->Unit,
    isLoading: Boolean,
    filter: BalanceData?,
    pagerState: PagerState,
    modifier: Modifier = Modifier
) {
    // PaddingValues takes start, top, end and bottom, so content nested under the pager reads 16,
    // 12, 16 and 150 dp.
    CompositionLocalProvider(
        FutureStateFlows.userFlow provides PaddingValues(
            16.dp,
            12.dp,
            16.dp,
            150.dp
        )
    ) {
        // The caller's modifier is extended with fillMaxSize, and adjacent pages sit 8 dp apart
        // while swiping.
        HorizontalPager(state = pagerState, modifier = modifier.fillMaxSize(), pageSpacing = 8.dp) { index ->
            PagerPageContent(
                page = index,
                pairInfoMap = pairInfoMap,
                pairOrders = openOrders,
                onRetry=onRetry,
                scrollconnection = isLoading,
                orderListState = orderList,
                tradeListState = tradeList,
                transactionListState = transactionList,
                priceMap = priceMap,
                positionMap = position,
                filter=filter
            )
        }
    }
}
