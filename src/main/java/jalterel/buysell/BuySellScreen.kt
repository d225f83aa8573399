/*
 * Lays out the buy/sell order form by order type and side: a type selector, then market or limit
 * content, then a bottom spacer. Both composables take a precision from uiState.pairInfo and a
 * per-side state object from screenState, so uiState.type and uiState.side together decide which
 * state object the form reads. BuySellScreen scrolls in a LazyColumn, while BuySellContent
 * crossfades between types without a list and passes onReload as the balance-click callback.
 */
package jalterel.buysell

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.amountinput.showTypeSelector
import app.setup.AnalyticsPublisher
import app.ui.animation.LiftUpShadow
import ui.shimmer.ShimmerState
import ui.shimmer.rememberShimmerState
import ui2.OrderSide
import ui2.OrderType
import app.setup.LocalAnalyticsPublisher

@Composable
fun BuySellScreen(
    uiState: QtBuySellUiState,
    onTypeChange: (OrderType) -> Unit,
    onReloadData: () -> Unit,
    onBalanceClick: () -> Unit,
    screenState: QtBuySellScreenState,
    modifier: Modifier = Modifier,
    shimmerState: ShimmerState = rememberShimmerState(),
    lazyListState: LazyListState = rememberLazyListState(),
    analytics: AnalyticsPublisher = LocalAnalyticsPublisher.current
) {
    // Read from the list's scroll state on each composition; it is true while more items lie
    // below, and that flag is handed to LiftUpShadow.
    val canShake = lazyListState.canScrollForward
    LiftUpShadow(canShake, modifier) {
        LazyColumn(
            modifier = Modifier.fillMaxSize().imePadding(),
            state = lazyListState,
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            item {
                // Shows uiState.type and forwards picks to onTypeChange; the form below switches
                // only when uiState.type itself changes.
                showTypeSelector(
                    modifier = Modifier.padding(12.dp),
                    type = uiState.type,
                    onTypeChange = onTypeChange
                )
            }
            item {
                when (uiState.type) {
                    OrderType.Market -> {
                        // Buy uses the pair's price precision and Sell its quantity precision,
                        // falling back to 0 when pairInfo is null; for example, Sell with
                        // quantityPrecision 4 passes fiatPrecision 4.
                        val precision = when (uiState.side) {
                            is OrderSide.Buy -> uiState.pairInfo?.pricePrecision ?: 0
                            is OrderSide.Sell -> uiState.pairInfo?.quantityPrecision ?: 0
                        }
                        // Each side has its own market state object, so switching side hands
                        // QtMarketContainer a different object rather than one shared instance.
                        val marketViewModel = when (uiState.side) {
                            OrderSide.Buy -> screenState.marketBuyState
                            OrderSide.Sell -> screenState.marketSellState
                        }

                        QtMarketContainer(
                            uiState = uiState,
                            fiatPrecision = precision,
                            onBalanceClick = onBalanceClick,
                            marketScreenState = marketViewModel,
                            shimmerState = shimmerState
                        )
                    }

                    OrderType.Limit -> {
                        // Market changes sides without animation, while Limit animates between the
                        // buy and sell forms keyed on uiState.side.
                        AnimatedContent(
                            targetState = uiState.side,
                            modifier = Modifier,
                            label = "side"
                        ) { side ->
                            when (side) {
                                // Buy and Sell render the same LimitContent and differ only in
                                // which limit state object they pass.
                                OrderSide.Buy -> LimitContent(
                                    uiState,
                                    limitScreenState = screenState.limitBuyState,
                                    onBalanceClick = onBalanceClick,
                                    shimmerState = shimmerState
                                )

                                OrderSide.Sell -> LimitContent(
                                    uiState,
                                    limitScreenState = screenState.limitSellState,
                                    onBalanceClick = onBalanceClick,
                                    shimmerState = shimmerState
                                )
                            }
                        }
                    }
                }
            }
            // Reuses one stored lambda for a 180.dp trailing spacer after the form.
            item(content = SpacerHolder.spacerLambda)
        }
    }

}

/**
 * Same per-type and per-side selection as BuySellScreen, but without the type selector or a
 * scrolling list; onReload is wired to balance clicks.
 */
@Composable
fun BuySellContent(
    uiState: QtBuySellUiState,
    onReload: () -> Unit,
    shimmerState: ShimmerState,
    screenState: QtBuySellScreenState,
    modifier: Modifier = Modifier
) {
    // Switching order type fades over 500 ms, and the padding adds 16.dp on the left and right.
    Crossfade(
        targetState = uiState.type,
        modifier = modifier.padding(horizontal = 16.dp),
        animationSpec = tween(500),
        label = "",
        content = { type ->
            when (type) {
                OrderType.Market -> {
                    // Same precision rule as BuySellScreen: Buy uses pricePrecision, Sell uses
                    // quantityPrecision, and 0 is used when pairInfo is null.
                    val precision = when (uiState.side) {
                        is OrderSide.Buy -> uiState.pairInfo?.pricePrecision ?: 0
                        is OrderSide.Sell -> uiState.pairInfo?.quantityPrecision ?: 0
                    }
                    val marketViewModel = when (uiState.side) {
                        OrderSide.Buy -> screenState.marketBuyState
                        OrderSide.Sell -> screenState.marketSellState
                    }

                    // Unlike Limit, the market form is one container whose state object changes
                    // with side.
                    QtMarketContainer(
                        uiState = uiState,
                        fiatPrecision = precision,
                        onBalanceClick = onReload,
                        marketScreenState = marketViewModel,
                        shimmerState = shimmerState
                    )
                }

                OrderType.Limit -> {
                    // Inside Limit, a second crossfade with default timing swaps the buy and sell
                    // forms.
                    Crossfade(
                        targetState = uiState.side,
                        label = "side",
                        content = { side ->
                            when (side) {
                                OrderSide.Buy -> LimitContent(
                                    uiState,
                                    limitScreenState = screenState.limitBuyState,
                                    onBalanceClick = onReload,
                                    shimmerState = shimmerState
                                )

                                OrderSide.Sell -> LimitContent(
                                    uiState,
                                    limitScreenState = screenState.limitSellState,
                                    onBalanceClick = onReload,
                                    shimmerState = shimmerState
                                )
                            }
                        }
                    )
                }
            }
        }
    )
}
