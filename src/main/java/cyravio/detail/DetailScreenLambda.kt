/*
 * Captures every argument of either the pack detail screen or the buy/sell trade summary in one
 * Function2<Composer, Int, Unit>, so the call can be replayed with a new Composer. Each
 * constructor fixes kind and stores its arguments in shared slots typed Any? or () -> Unit. invoke
 * casts the slots back in that kind's own layout and passes them, with the Composer and flags, to
 * one of two private restart functions. Those functions call the source-form composable inside
 * restartComposable. Because both screens take many parameters, change flags travel in two words,
 * changed and changed1, beside the defaults word.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package cyravio.detail

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import account.data.PairData
import androidx.compose.ui.Modifier
import app.crypto.model.PackFilterData
import buysell2.TradeSummary
import buysell2.BuySellScreenState
import ui.shimmer.ShimmerState

// Restart lambda shared by two screens: kind 0 recomposes the pack detail screen,
// any other kind recomposes the buy/sell screen.
class DetailScreenLambda private constructor(
    val kind: Int,
    val packNameOrPair: Any?,
    val screenUiState: Any?,
    val onBuyOrInfo: () -> Unit,
    val onSellOrLeverage: () -> Unit,
    val onOrderDetailOrBalance: () -> Unit,
    val onReloadOrTransfer: () -> Unit,
    val modifier: Modifier,
    val chartStateOrOrderBook: Any?,
    val reloadChartOrMiniOrderBook: Any?,
    val backOrTradeBook: Any?,
    val durationChangeOrPadding: Any?,
    val amountVisibilityOrShimmer: Any?,
    val screenStateOrListState: Any?,
    val changedFlags: Int,
    val changedFlags1: Int,
    val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Screen form: modifier is declared thirteenth but is stored right after reloadDetail, ahead
     * of chartUiState. The chart state, chart reload, back, duration and visibility callbacks and
     * screen state then fill the remaining slots in declared order, and kind 0 in invoke must read
     * them in exactly this layout.
     */
    constructor(
        packName: String,
        uiState: PackDetailState,
        chartUiState: ChartState,
        navigateToBuy: () -> Unit,
        navigateToSell: () -> Unit,
        navigateToOrderDetail: () -> Unit,
        reloadDetail: () -> Unit,
        reloadChart: () -> Unit,
        onBackClick: () -> Unit,
        onChartDurationChange: (PackFilterData.Filter) -> Unit,
        onAmountVisibilityChange: (Boolean) -> Unit,
        screenState: DetailScreenStates,
        modifier: Modifier,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) : this(
        0,
        packName,
        uiState,
        navigateToBuy,
        navigateToSell,
        navigateToOrderDetail,
        reloadDetail,
        modifier,
        chartUiState,
        reloadChart,
        onBackClick,
        onChartDurationChange,
        onAmountVisibilityChange,
        screenState,
        changed,
        changed1,
        defaults,
    )

    /**
     * Trade-summary form: arguments land in the slots in declared order, so kind 1 needs no
     * reordering. tradeBookItems is accepted as List<*>, and its element type is only asserted
     * later, in BuySellContent.
     */
    constructor(
        pairInfo: PairData,
        screenState: BuySellScreenState,
        onInfoClick: () -> Unit,
        onLeverageDropDownClick: () -> Unit,
        onBalanceClick: () -> Unit,
        onTransferFundClick: () -> Unit,
        modifier: Modifier,
        orderBookData: Pair<List<app.trades.OrderBookUIInfo>, List<app.trades.OrderBookUIInfo>>,
        orderBookMiniData: Pair<List<app.trades.OrderBookUIInfo>, List<app.trades.OrderBookUIInfo>>,
        tradeBookItems: List<*>,
        contentPadding: PaddingValues,
        shimmerState: ShimmerState,
        listState: LazyListState,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) : this(
        1,
        pairInfo,
        screenState,
        onInfoClick,
        onLeverageDropDownClick,
        onBalanceClick,
        onTransferFundClick,
        modifier,
        orderBookData,
        orderBookMiniData,
        tradeBookItems,
        contentPadding,
        shimmerState,
        listState,
        changed,
        changed1,
        defaults,
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Only the two private constructors set kind, to 0 or 1, so the else branch is the trade
        // summary.
        when (kind) {
            // Only the first flags word gets its lowest bit set (6 becomes 7) to mark a forced
            // replay. changed1 goes through updateChangedFlags without that bit, and defaults is
            // passed as stored.
            0 -> PackDetailScreen(
                packNameOrPair as String,
                screenUiState as PackDetailState,
                chartStateOrOrderBook as ChartState,
                onBuyOrInfo,
                onSellOrLeverage,
                onOrderDetailOrBalance,
                onReloadOrTransfer,
                reloadChartOrMiniOrderBook as () -> Unit,
                backOrTradeBook as () -> Unit,
                durationChangeOrPadding as (PackFilterData.Filter) -> Unit,
                amountVisibilityOrShimmer as (Boolean) -> Unit,
                screenStateOrListState as DetailScreenStates,
                modifier,
                composer,
                updateChangedFlags(changedFlags or 1),
                updateChangedFlags(changedFlags1),
                defaultFlags,
            )
            else -> BuySellContent(
                packNameOrPair as PairData,
                screenUiState as BuySellScreenState,
                onBuyOrInfo,
                onSellOrLeverage,
                onOrderDetailOrBalance,
                onReloadOrTransfer,
                modifier,
                chartStateOrOrderBook as Pair<Float?, Float?>,
                reloadChartOrMiniOrderBook as Pair<Float?, Float?>,
                backOrTradeBook as List<*>,
                durationChangeOrPadding as PaddingValues,
                amountVisibilityOrShimmer as ShimmerState,
                screenStateOrListState as LazyListState,
                composer,
                updateChangedFlags(changedFlags or 1),
                updateChangedFlags(changedFlags1),
                defaultFlags,
            )
        }
    }
}

// Restart forms of the two screens, calling them in source form with their own parameters.
// Kind 0 restarts PackDetailContainer (its parameters, in its order); kind 1 restarts buysell2.TradeSummary.
private fun PackDetailScreen(
    packName: String, uiState: PackDetailState, chartUiState: ChartState, navigateToBuy: () -> Unit, navigateToSell: () -> Unit,
    navigateToOrderDetail: () -> Unit, reloadDetail: () -> Unit, reloadChart: () -> Unit, onBackClick: () -> Unit,
    onChartDurationChange: (PackFilterData.Filter) -> Unit, onAmountVisibilityChange: (Boolean) -> Unit, screenState: DetailScreenStates,
    modifier: Modifier, composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = app.crypto.ui.restartComposable(composer, changed) {
    // Thirteen arguments here against this function's seventeen, so the call resolves by count to
    // the source-form PackDetailContainer rather than back to this function. The argument order
    // must match that composable's parameter list.
    PackDetailContainer(
        packName, uiState, chartUiState, navigateToBuy, navigateToSell, navigateToOrderDetail, reloadDetail, reloadChart,
        onBackClick, onChartDurationChange, onAmountVisibilityChange, screenState, modifier
    )
}

/**
 * The star-projected Pair parameters accept whatever the lambda stored; the typed view is restored
 * only at the call below.
 */
@Suppress("UNCHECKED_CAST")
private fun BuySellContent(
    pairInfo: PairData, screenState: BuySellScreenState, onInfoClick: () -> Unit, onLeverageDropDownClick: () -> Unit,
    onBalanceClick: () -> Unit, onTransferFundClick: () -> Unit, modifier: Modifier, orderBookData: Pair<*, *>,
    orderBookMiniData: Pair<*, *>, tradeBookItems: List<*>, contentPadding: PaddingValues, shimmerState: ShimmerState,
    listState: LazyListState, composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = app.crypto.ui.restartComposable(composer, changed) {
    // These casts check only the outer Pair or List class at run time; element types go unchecked.
    // A list holding other items would therefore fail only when TradeSummary reads an element, not
    // here.
    TradeSummary(
        pairInfo, screenState, onInfoClick, onLeverageDropDownClick, onBalanceClick, onTransferFundClick, modifier,
        orderBookData as Pair<List<app.trades.OrderBookUIInfo>, List<app.trades.OrderBookUIInfo>>,
        orderBookMiniData as Pair<List<app.trades.OrderBookUIInfo>, List<app.trades.OrderBookUIInfo>>,
        tradeBookItems as List<app.trades.TradesUIInfo>, contentPadding, shimmerState, listState
    )
}
