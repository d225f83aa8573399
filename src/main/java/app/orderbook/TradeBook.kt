/*
 * Shows a collapsible card whose header row toggles, through the caller, a compact order book with
 * up to six recent trades, and a modal sheet holding the full order book. The card and the sheet
 * share one sheetState and coroutine scope: the compact view's view-all action launches show on
 * that state, and the sheet's own click launches hide. The compact view reads orderBookMiniData,
 * while the sheet reads orderBookData and the whole trades list. Both take asset names and
 * precisions from the same pairInfo.
 */
package app.orderbook

import account.data.PairData
import app.banner.ZCard
import app.icon.ColorPalette
import app.icon.Icon
import app.trading.OrderBookSheet
import app.trades.OrderBookUIInfo
import app.trades.TradesUIInfo
import app.ui.amount.ExpansionState
import app.ui.amount.statusRow
import ui.shimmer.ShimmerState
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The opt-in is needed because SheetState and rememberModalBottomSheetState are experimental
 * Material3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TradeBook(
    pagerState: PagerState,
    pairInfo: PairData,
    shimmerState: ShimmerState,
    onClick: () -> Unit,
    onTabSelect: (Int) -> Unit,
    orderBookData: Pair<List<OrderBookUIInfo>, List<OrderBookUIInfo>>,
    orderBookMiniData: Pair<List<OrderBookUIInfo>, List<OrderBookUIInfo>>,
    tradesItemList: List<TradesUIInfo>,
    modifier: Modifier = Modifier,
    expansionState: ExpansionState = ExpansionState.Collapsed,
    minHeight: Float = 16f,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    scope: CoroutineScope = rememberCoroutineScope(),
) {
    // animateContentSize lets the card's height animate as the expanded section appears or
    // disappears.
    ZCard(
        modifier = modifier
            .animateContentSize(),
        content = {
            Column(
                modifier = Modifier
                    .padding(vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(minHeight.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // onClick is only forwarded here, so the caller must flip expansionState itself;
                // nothing in this function changes it.
                statusRow(
                    Icon.Drawable(ColorPalette.tradeBookIcon),
                    stringResource(R.string.last_trades),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    onClick = onClick,
                    expansionState = expansionState
                )

                // The order book section is composed only while the state is Expanded, and
                // AnimatedVisibility animates its entry and exit.
                AnimatedVisibility(expansionState == ExpansionState.Expanded) {
                    val quoteAssetNameAbbr = pairInfo.quoteAsset
                    val baseAssetNameAbbr = pairInfo.baseAsset
                    val pricePrecision = pairInfo.pricePrecision
                    val qtyPrecision = pairInfo.quantityPrecision

                    // Caps the compact trades at six: a list of ten yields its first six, a list
                    // of four passes through whole, and an empty list stays empty.
                    val takeTradeList = tradesItemList.take(6)

                    // In the mini pair the second list holds bids and the first holds asks, the
                    // same order used for orderBookData below.
                    val sortedBasedOnBids = orderBookMiniData.second
                    val sortedBasedOnAsks = orderBookMiniData.first

                    // Opens the full order book sheet
                    val onOrderBookClick: () -> Unit = remember(scope, sheetState) {
                        { scope.launch { sheetState.show() } }
                    }

                    // The price precision is passed as precision and the quantity precision as
                    // depth.
                    renderOrderBook(
                        pagerState = pagerState,
                        currency = quoteAssetNameAbbr,
                        coin = baseAssetNameAbbr,
                        precision = pricePrecision,
                        depth = qtyPrecision,
                        asksItemsList = sortedBasedOnAsks,
                        bidsItemsList = sortedBasedOnBids,
                        tradesItemList = takeTradeList,
                        onViewAllClick = onOrderBookClick,
                        onTabSelect = onTabSelect,
                        shimmerState = shimmerState
                    )
                }

            }
        }
    )

    // This part runs outside the card, so the sheet is composed whatever the expansion state is;
    // only sheetState decides whether it is shown.
    val quoteAssetNameAbbr = pairInfo.quoteAsset
    val baseAssetNameAbbr = pairInfo.baseAsset
    val pricePrecision = pairInfo.pricePrecision
    val qtyPrecision = pairInfo.quantityPrecision
    val sortedBasedOnAsks = orderBookData.first
    val sortedBasedOnBids = orderBookData.second

    // Hides the order book sheet
    val onSheetClose: () -> Unit = remember(scope, sheetState) {
        { scope.launch { sheetState.hide() } }
    }

    // The sheet fills the width and 90% of the available height. With the default state,
    // skipPartiallyExpanded means it opens straight to full expansion.
    OrderBookSheet(
        sheetState = sheetState,
        pagerState = pagerState,
        quoteAsset = quoteAssetNameAbbr,
        baseAsset = baseAssetNameAbbr,
        pricePrecision = pricePrecision,
        qtyPrecision = qtyPrecision,
        asks = sortedBasedOnAsks,
        bids = sortedBasedOnBids,
        tradesList = tradesItemList,
        onTabSelect = onTabSelect,
        onSheetClick = onSheetClose,
        modifier = Modifier.fillMaxWidth().fillMaxHeight(0.9f)
    )
}
