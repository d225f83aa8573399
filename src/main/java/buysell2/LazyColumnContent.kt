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
        C.j_2.b(scope, null, y0.a_2(-1479343315, tabRowContent, true), 3)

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
        C.j_2.b(scope, null, y0.a_2(420075798, orderBookContent, true), 3)

        // Item 3: Order Type Selection
        val orderTypeContent = BuySellTypeSection(
            screenState = screenState,
            onInfoClick = onInfoClick
        )
        C.j_2.b(scope, null, y0.a_2(944881909, orderTypeContent, true), 3)

        // Item 4: Leverage Section
        val leverageContent = LeverageItem(
            screenState = screenState,
            onLeverageDropDownClick = onLeverageDropDownClick,
            tickerInfo = tickerInfo
        )
        // Callbacks are only handed through; this class never calls any of them itself.
        C.j_2.b(scope, null, y0.a_2(1469688020, leverageContent, true), 3)

        // Item 5: Main Item Content
        val mainItemContent = BuySellItemContent(
            screenState = screenState,
            onBalanceClick = onBalanceClick,
            onTransferFundClick = onTransferFundClick,
            tickerInfo = tickerInfo
        )
        // The balance and transfer callbacks reach only this item.
        C.j_2.b(scope, null, y0.a_2(1994494131, mainItemContent, true), 3)

        // Item 6: Quick Adjust
        val quickAdjustContent = QuickAdjustItem(
            screenState = screenState,
            scrollState = scrollState
        )
        // scrollState may be null and goes to this item alone.
        C.j_2.b(scope, null, y0.a_2(-1775667054, quickAdjustContent, true), 3)

        // Item 7: Margin Ratio
        val marginRatioContent = MarginRatioItem(screenState)
        // The last three items need nothing beyond screenState.
        C.j_2.b(scope, null, y0.a_2(-1250860943, marginRatioContent, true), 3)

        // Item 8: Fees Sheet Button
        val feesContent = FeesSheetButtonItem(screenState)
        C.j_2.b(scope, null, y0.a_2(-726054832, feesContent, true), 3)

        // Item 9: Spacer
        val spacerContent = SpacerItem(screenState)
        C.j_2.b(scope, null, y0.a_2(-201248721, spacerContent, true), 3)
    }
}
