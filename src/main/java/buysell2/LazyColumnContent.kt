package buysell2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import account.data.FPairData
import ticker.TickerInfo

/**
 * Content of the buy/sell screen's LazyColumn.
 */
class LazyColumnContent(
    private val screenState: BuySellScreenState,
    private val tickerInfo: TickerInfo?,
    private val pairInfo: FPairData,
    private val orderBookData: Pair<OrderBookInstrumentInfo?, OrderBookContent?>,
    private val orderBookMiniData: Pair<*, *>,
    private val tradeBookItems: List<ClosedPositionItem>,
    private val onInfoClick: () -> Unit,
    private val onLeverageDropDownClick: () -> Unit,
    private val onBalanceClick: () -> Unit,
    private val onTransferFundClick: () -> Unit,
    private val scrollState: LazyListState?
) : (LazyListScope) -> Unit {

    /**
     * Builds nine renderers afresh on every call, all sharing one screenState, in the order of the
     * item comments below.
     */
    override fun invoke(scope: LazyListScope) {
        // Item 1: Ticker info
        val tabRowContent = BuySellItemRenderer(
            screenState = screenState,
            tickerInfo = tickerInfo
        )
        // tickerInfo may be null; the same value also goes to items 2, 4 and 5.
        scope.item { tabRowContent(this) }

        // Item 2: Order Book & Trade Book
        val orderBookContent = BuySellListItem(
            screenState = screenState,
            pairInfo = pairInfo,
            tickerInfo = tickerInfo,
            orderBookData = orderBookData,
            orderBookMiniData = orderBookMiniData,
            tradeBookItems = tradeBookItems
        )
        // Only this item gets the order book pair and trade book list; orderBookMiniData is passed
        // with unchecked element types.
        scope.item { orderBookContent(this) }

        // Item 3: Order Type Selection
        val orderTypeContent = BuySellTypeSection(
            screenState = screenState,
            onInfoClick = onInfoClick
        )
        scope.item { orderTypeContent(this) }

        // Item 4: Leverage Section
        val leverageContent = LeverageItem(
            screenState = screenState,
            onLeverageDropDownClick = onLeverageDropDownClick,
            tickerInfo = tickerInfo
        )
        // Callbacks are only handed through; this class never calls any of them itself.
        scope.item { leverageContent(this) }

        // Item 5: Main Item Content
        val mainItemContent = BuySellItemContent(
            screenState = screenState,
            onBalanceClick = onBalanceClick,
            onTransferFundClick = onTransferFundClick,
            tickerInfo = tickerInfo
        )
        // The balance and transfer callbacks reach only this item.
        scope.item { mainItemContent(this) }

        // Item 6: Quick Adjust
        val quickAdjustContent = QuickAdjustItem(
            screenState = screenState,
            scrollState = scrollState
        )
        // scrollState may be null and goes to this item alone.
        scope.item { quickAdjustContent(this) }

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
