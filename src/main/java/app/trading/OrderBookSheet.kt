/*
 * Shows an order book and a list of recent trades inside a bottom sheet with a header, switching
 * between them with a pager. showSheet resolves the title, wraps the tab callback together with a
 * TradeBookBottomSheetState and passes everything to orderBookPager. orderBookPager stacks a tab
 * row, the paged content and a close button. The two LazyListStates come from the sheet state, so
 * their scroll positions are held by the caller rather than inside the pages.
 */
@file:OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
package app.trading

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import app.setup.ActionLambda
import androidx.compose.ui.Modifier
import app.banner.PrimaryButton
import app.banner.ZBottomSheetWithHeader
import app.orderbook.renderTabRow
import app.orderbook.renderTabbedBooks
import app.ui.animation.BottomComponentContainer
import androidx.compose.material3.SheetState
import ui.shimmer.ShimmerState
import ui.shimmer.rememberShimmerState
import app.trades.OrderBookUIInfo
import app.trades.TradesUIInfo

@Composable
public fun showSheet(
    sheetState: SheetState,
    pagerState: PagerState,
    currency: String,
    coin: String,
    priceDigits: Int,
    amountDigits: Int,
    asksItemsList: List<OrderBookUIInfo>,
    bidsItemsList: List<OrderBookUIInfo>,
    tradesItemList: List<TradesUIInfo>,
    onTabSelect: Function1<Int, Unit>,
    onCloseClick: Function0<Unit>,
    modifier: Modifier = Modifier,
    shimmerState: ShimmerState = rememberShimmerState(),
    state: TradeBookBottomSheetState = run {
        // Builds the default state from a remembered coroutine scope and two remembered list
        // states; because remember is keyed on all three, the same TradeBookBottomSheetState is
        // reused until one of them changes.
        val coroutineScope = rememberCoroutineScope()
        val lazyListState = rememberLazyListState()
        val lazyListState2 = rememberLazyListState()
        remember(coroutineScope, lazyListState, lazyListState2) {
            TradeBookBottomSheetState(lazyListState2, lazyListState, coroutineScope)
        }
    }
) {
    // The header title is read from a string resource, so it follows the device locale.
    val title = stringResource(2131952450)
    // Only the top edge gets padding, 12dp, between the header and the content.
    val paddingValues = PaddingValues(0.0f.dp, 12.0f.dp, 0.0f.dp, 0.0f.dp)
    ZBottomSheetWithHeader(
        sheetState,
        title,
        modifier,
        paddingValues = paddingValues
    ) {
        // Keyed on state and onTabSelect, so the wrapper is rebuilt only when either changes and
        // stays the same instance across other recompositions; the cast only fixes the generic
        // type and is not checked at runtime.
        @Suppress("UNCHECKED_CAST")
        val onTabSelected = remember(state, onTabSelect) { ActionLambda(6, state, onTabSelect) as Function1<Int, Unit> }
        // The list states are read from state here, so both pages scroll with the states owned by
        // the sheet.
        orderBookPager(
            pagerState,
            currency,
            coin,
            priceDigits,
            amountDigits,
            asksItemsList,
            bidsItemsList,
            tradesItemList,
            onTabSelected,
            onCloseClick,
            shimmerState,
            state.orderBookListState,
            state.tradesListState
        )
    }
}

@Composable
public fun orderBookPager(
    pagerState: PagerState,
    currency: String,
    coin: String,
    tabIndex: Int,
    tabCount: Int,
    asksItemsList: List<OrderBookUIInfo>,
    bidsItemsList: List<OrderBookUIInfo>,
    tradesItemList: List<TradesUIInfo>,
    onTabSelect: Function1<Int, Unit>,
    onCloseClick: Function0<Unit>,
    shimmerState: ShimmerState,
    orderBookListState: LazyListState,
    tradesListState: LazyListState,
    modifier: Modifier = Modifier
) {
    // The column fills the sheet and stacks its children from the top, left-aligned.
    Column(modifier.fillMaxSize(), Arrangement.Top, Alignment.Start) {
        // The row takes its selected tab from pagerState.currentPage, so it follows swipes as well
        // as taps.
        renderTabRow(pagerState.currentPage, onTabSelect)
        // The first lambda draws the order book page and the second the trades page; weight(1f,
        // fill = true) gives the pager all height left after the tab row and the button, which
        // keeps the button at the bottom.
        renderTabbedBooks(
            currency,
            coin,
            {
                OrderBookSection(
                    coin,
                    currency,
                    asksItemsList,
                    bidsItemsList,
                    shimmerState = shimmerState,
                    listState = orderBookListState
                )
            },
            {
                // The trades page is the only child that receives tabIndex and tabCount.
                TradesSection(
                    coin,
                    currency,
                    tabIndex,
                    tabCount,
                    tradesItemList,
                    shimmerState = shimmerState,
                    listState = tradesListState
                )
            },
            Modifier.weight(1.0f, true),
            pagerState,
            showOrderBook = false,
            showTrades = false
        )
        // The close button spans the full width and calls onCloseClick directly.
        BottomComponentContainer {
            PrimaryButton(stringResource(2131951836), onCloseClick, fillWidth = true)
        }
    }
}
