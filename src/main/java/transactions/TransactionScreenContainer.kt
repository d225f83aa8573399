/*
 * Builds the futures transaction screen from the transaction, master, pair and wallet view models
 * and two repository flows, then passes derived tab counts to a tab bar and the data to a pager.
 * One PagerState is shared by the tab bar, the placeholder pager and TransactionScreen, so a tab
 * click and a swipe move the same page. Each page change scrolls the tab list and runs a
 * statement-icon action on the shared state. Until the master filter state has a user, placeholder
 * pages stand in for the data pages, and the filter and loading sheets are drawn over the column.
 */
package transactions

import app.orders.EmptyState
import app.orders.OrderTab
import app.orders.OrderTabBar
import app.selection.showToggleSheet
import app.core.Outcome.Success
import account.data.OpenOrderData
import account.data.PositionData
import feature.future.wallet.FWalletViewModel
import com.ralrevik.feature.future.listing.FPairVM
import account.data.HistoryFilter
import feature.future.FutureMasterViewModel
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun TransactionScreenContainer(
    transactionVm: TransactionHistoryViewModel,
    masterVm: FutureMasterViewModel,
    pairVm: FPairVM,
    walletVm: FWalletViewModel,
    loadOnStart: Boolean,
    onHistoryIconClick: () -> Unit,
    modifier: Modifier = Modifier,
    onFilterSelect: (HistoryFilter?) -> Unit = {},
    listState: LazyListState = rememberLazyListState(),
    scope: CoroutineScope = rememberCoroutineScope(),
    state: TransactionState = rememberToastState()) {

    val historyState by transactionVm.uiState.collectAsStateWithLifecycle()
    val masterState by masterVm.filterState.collectAsStateWithLifecycle()
    // Both repository flows hold Outcome values, and the tab counts below use them only when they
    // are a Success.
    val openOrders by transactionVm.repository.getPairsState().collectAsStateWithLifecycle()
    val positions by transactionVm.repository.getOrdersFlow().collectAsStateWithLifecycle()
    val pairState by pairVm.state.collectAsStateWithLifecycle()
    val walletState by walletVm.uiState.collectAsStateWithLifecycle()
    // The history pages (index 2 on), like their tabs, exist only when loadOnStart is true; the
    // jump to index 2 below relies on this.
    val pagerState = rememberPagerState { if (loadOnStart) OrderTab.entries.size else 2 }

    // --- [ UI Interaction Logic ] ---
    val scrollYOffset = -100
    // Keyed on the current page, so it reruns on each page change and scrolls the tab list to the
    // item with the same index as the page.
    LaunchedEffect(pagerState.currentPage) {
        listState.animateScrollToItem(pagerState.currentPage, scrollYOffset)
        val page = pagerState.currentPage
        // Launched in state.scope rather than this effect's scope, so a later page change that
        // restarts the effect does not cancel it.
        state.scope.launch { SetStatementIconVisibilityAction(state, page)() }
    }

    // Opens on the third page, index 2, which exists only in this case because the history pages
    // do then.
    LaunchedEffect(loadOnStart) {
        if (loadOnStart) {
            pagerState.animateScrollToPage(2)
        }
    }

    Column(modifier = modifier.fillMaxSize()) {
        // Tab counts are only shown once a user is present and the data has loaded
        val positionCount =
            if (positions is Success<*> && masterState.fuser != null) {
                (positions as Success<List<PositionData>>).data?.size
            } else {
                null
            }
        val openOrderCount =
            if (openOrders is Success<*> && masterState.fuser != null) {
                (openOrders as Success<List<OpenOrderData>>).data?.size
            } else {
                null
            }
        // --- Custom Tab Row ---
        OrderTabBar(
            positionCount,
            openOrderCount,
            pagerState.currentPage,
            { page -> scope.launch { pagerState.animateScrollToPage(page) } },
            onHistoryIconClick,
            loadOnStart,
            listState,
        )
        // The crossfade runs whenever the user value changes, for example from null to a loaded
        // user.
        Crossfade(
            targetState = masterState.fuser,
            label = "user"
        ) { user ->
            when (user) {
                // Passes the inverse of loadOnStart as isLoading. With loadOnStart false, the
                // empty state sits at the top start with 64 dp of top padding. With loadOnStart
                // true, it is centred.
                null ->  TransactionLoadingPage(!loadOnStart, pagerState)
                else ->  TransactionScreen(
                    pairState.pairMap,
                    pairVm.tickerMap.collectAsStateWithLifecycle().value,
                    historyState.transactionData.collectAsLazyPagingItems(),
                    historyState.tradeData.collectAsLazyPagingItems(),
                    historyState.orderData.collectAsLazyPagingItems(),
                    openOrders,
                    positions,
                    { transactionVm.refresh() },
                    historyState.isOnline,
                    walletState.balance,
                    pagerState,
                )
            }
        }
    }

    // The filter sheet and loading sheet come after the Column, so they are drawn over the tabs
    // and pages.
    TransactionFilterSheet(
        transactionState = state,
        onApply = onFilterSelect,
        masterState = masterState,
    )
    // Visibility follows state.isLoading, and dismissing the sheet runs HideLoadingSheetAction in
    // state.scope.
    showToggleSheet(
        state.isLoading.value,
        onDismiss = { state.scope.launch { HideLoadingSheetAction(state)() } },
    )
}

@Composable
fun TransactionLoadingPage(isLoading: Boolean, pagerState: PagerState, modifier: Modifier = Modifier) {
    // The page count comes from the shared PagerState, and the page index is ignored, so every
    // page shows the same empty state.
    HorizontalPager(
        state = pagerState,
        modifier = modifier.fillMaxSize(),
        pageSpacing = 8.dp
    ) { _ ->
        Box(modifier = Modifier.fillMaxSize()) {
            EmptyState(
                modifier = Modifier
                    .align(if (isLoading) Alignment.TopStart else Alignment.Center)
                    .padding(top = if (isLoading) 64.dp else 0.dp)
            )
        }
    }
}
