/*
 * Renders the trade summary as a scrolling LazyColumn whose items are built by LazyColumnContent.
 * It feeds that content the pair data, the screen state, both order book pairs, the trade list and
 * the four click callbacks. The list state is a parameter with a remembered default, so a caller
 * can supply its own to observe or drive scrolling. The same state decides whether LiftUpShadow
 * shows its effect around the list.
 */
package buysell2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.trades.OrderBookUIInfo
import app.trades.TradesUIInfo
import account.data.PairData
import app.ui.animation.LiftUpShadow
import ui.shimmer.ShimmerState
import ui.shimmer.rememberShimmerState

@Composable
fun TradeSummary(
    pairInfo: PairData,
    screenState: BuySellScreenState,
    onInfoClick: () -> Unit,
    onLeverageDropDownClick: () -> Unit,
    onBalanceClick: () -> Unit,
    onTransferFundClick: () -> Unit,
    modifier: Modifier = Modifier,
    orderBookData: Pair<List<OrderBookUIInfo>, List<OrderBookUIInfo>>,
    orderBookMiniData: Pair<List<OrderBookUIInfo>, List<OrderBookUIInfo>>,
    tradeBookItems: List<TradesUIInfo>,
    paddingValues: PaddingValues = PaddingValues(vertical = 16.dp),
    shimmerState: ShimmerState = rememberShimmerState(),
    lazyListState: LazyListState = rememberLazyListState(),
) {
    //Scroll State
    val shouldShowScrollBackground by remember {
        // With derivedStateOf, readers recompose only when the boolean flips, not on every scroll
        // change. For example, offsets 0, 40 and 80 change it only once, from false to true.
        derivedStateOf {
            lazyListState.firstVisibleItemScrollOffset > 0
        }
    }

    // The shadow shows only while the first visible item is partly scrolled off. At index 3 with
    // offset 0 it is hidden.
    LiftUpShadow(isVisible = shouldShowScrollBackground) {
        LazyColumn(
            modifier = modifier,
            state = lazyListState,
            contentPadding = paddingValues,
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The same lazyListState is passed down, so the content reads the scroll position this
            // column uses. The trade list goes in as orderBookItems.
            LazyColumnContent(
                lazyListState = lazyListState,
                screenState = screenState,
                shimmerState = shimmerState,
                pairInfo = pairInfo,
                orderBookData = orderBookData,
                orderBookMiniData = orderBookMiniData,
                orderBookItems = tradeBookItems,
                onInfoClick = onInfoClick,
                onLeverageDropDownClick = onLeverageDropDownClick,
                onBalanceClick = onBalanceClick,
                onTransferFundClick = onTransferFundClick
            )
        }
    }
}
