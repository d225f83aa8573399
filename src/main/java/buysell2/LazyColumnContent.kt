package buysell2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import account.data.PairData
import app.trades.OrderBookUIInfo
import app.trades.TradesUIInfo
import ui.shimmer.ShimmerState

/**
 * Content of the buy/sell screen's LazyColumn.
 */
fun LazyListScope.LazyColumnContent(
    lazyListState: LazyListState,
    screenState: BuySellScreenState,
    shimmerState: ShimmerState,
    pairInfo: PairData,
    orderBookData: Pair<List<OrderBookUIInfo>, List<OrderBookUIInfo>>,
    orderBookMiniData: Pair<List<OrderBookUIInfo>, List<OrderBookUIInfo>>,
    orderBookItems: List<TradesUIInfo>,
    onInfoClick: () -> Unit,
    onLeverageDropDownClick: () -> Unit,
    onBalanceClick: () -> Unit,
    onTransferFundClick: () -> Unit,
) {
    val scope = this
    /**
     * Builds nine renderers afresh on every call, all sharing one screenState, in the order of the
     * item comments below.
     */
    run {
        // Item 1: Ticker info
        val tabRowContent = BuySellItemRenderer(
            state = screenState,
            onItemClick = shimmerState
        )
        // The same shimmer state also goes to items 2, 4 and 5.
        scope.item { tabRowContent(this) }

        // Item 2: Order Book & Trade Book
        val orderBookContent = BuySellListItem(
            viewModel = screenState,
            pairData = pairInfo,
            userData = shimmerState,
            openPositions = orderBookData,
            openOrders = orderBookMiniData,
            orders = orderBookItems
        )
        // Only this item gets the order book pairs and trade book list.
        scope.item { orderBookContent(this) }

        // Item 3: Order Type Selection
        val orderTypeContent = BuySellTypeSection(
            viewModel = screenState,
            onClick = onInfoClick
        )
        scope.item { orderTypeContent(this) }

        // Item 4: Leverage Section
        val leverageContent = LeverageItem(
            controller = screenState,
            onLeverageClick = onLeverageDropDownClick,
            sliderStyle = shimmerState
        )
        // Callbacks are only handed through; this class never calls any of them itself.
        scope.item { leverageContent(this) }

        // Item 5: Main Item Content
        // The balance and transfer callbacks reach only this item.
        scope.item {
            BuySellItemContent(
                state = screenState,
                onDismiss = onBalanceClick,
                onConfirm = onTransferFundClick,
                callbacks = shimmerState
            )
        }

        // Item 6: Quick Adjust
        // The list state goes to this item alone.
        scope.item { QuickAdjustItem(viewModel = screenState, listState = lazyListState) }

        // Item 7: Margin Ratio
        val marginRatioContent = MarginRatioItem(screenState)
        // The last three items need nothing beyond screenState.
        scope.item { marginRatioContent(this) }

        // Item 8: Fees Sheet Button
        val feesContent = FeesSheetButtonItem(screenState)
        scope.item { feesContent(this) }

        // Item 9: Spacer
        val spacerContent = SpacerItem(screenState)
        scope.item { spacerContent(this) }
    }
}
