/*
 * Drives two bottom sheets from an order's progress marker: a trade sheet with empty content shown
 * while the order is processing, and a status sheet that shows failure or success content
 * afterwards. QtTransactionSheet owns both sheet states and a coroutine scope. A single
 * LaunchedEffect keyed on progressState hides one sheet and shows the other. ZQtOrderStatusSheet
 * renders the status sheet and switches its content on the marker with an animated size change. It
 * also triggers haptic feedback each time the sheet becomes visible.
 */
package app.tellenex

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import app.banner.ZBottomSheetNoBar
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import com.ralrevik.core.db.objects.ZInstantCoin
import animation.slide.TextBoxContainer
import kotlinx.coroutines.launch
import jalterel.buysell.OrderExecutionUiState
import jalterel.data.TrendingPairData
import ui2.Marker
import ui2.OrderSide
import ui2.OrderType

@Composable
fun QtTransactionSheet(
    orderUiState: OrderExecutionUiState,
    pairInfo: ZInstantCoin,
    navigateToOrders: () -> Unit,
    navigateToQt: () -> Unit,
    navigateToBuySell: (TrendingPairData) -> Unit,
    onRetry: () -> Unit,
    onShowSummary: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The confirm lambda rejects sheet value changes while the marker is Processing, so the user
    // cannot swipe this sheet away mid-order.
    val tradeModalSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true) {
        orderUiState.progressState != Marker.Processing
    }
    // The summary sheet has no such guard and accepts every value change.
    val summarySheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // hide() is a suspend call, so this scope is needed to close the summary sheet from the plain
    // dismiss callback below.
    val coroutineScope = rememberCoroutineScope()

    // Re-runs on each marker change. Idle returns early, so neither sheet is touched before an
    // order starts.
    LaunchedEffect(orderUiState.progressState) {
        if (orderUiState.progressState == Marker.Idle) return@LaunchedEffect
        // Processing closes the status sheet first and then opens the trade sheet, so only one of
        // the two is shown.
        if (orderUiState.progressState == Marker.Processing) {
            summarySheetState.hide()
            tradeModalSheetState.show()
        } else {
            // Any other marker closes the trade sheet. If the price was not updated the status
            // sheet opens; otherwise the status sheet also closes and onShowSummary is called
            // instead.
            tradeModalSheetState.hide()
            if (orderUiState.isPriceUpdated.not()) summarySheetState.show()
            else {
                summarySheetState.hide()
                onShowSummary()
            }
        }
    }

    // The lambda below serves as dismissAction, used as navigateToQt by the error content and as
    // onDismiss by the success content.
    ZQtOrderStatusSheet(
        summarySheetState,
        orderUiState,
        pairInfo,
        navigateToOrders,
        {
            // navigateToQt runs only after hide() has finished, so navigation follows the closing
            // animation.
            coroutineScope.launch {
                summarySheetState.hide()
                navigateToQt()
            }
        },
        onRetry,
        navigateToBuySell
    )

    // This sheet's content is empty; it only provides a sheet that cannot be swiped away during
    // processing.
    ZBottomSheetNoBar(
        sheetState = tradeModalSheetState,
        modifier = modifier,
        content = { EmptyContent() }
    )
}

@Composable
fun ZQtOrderStatusSheet(
    sheetState: SheetState,
    orderUiState: OrderExecutionUiState,
    pairInfo: ZInstantCoin,
    navigateToOrders: () -> Unit,
    dismissAction: () -> Unit,
    onRetry: () -> Unit,
    navigateToBuySell: (TrendingPairData) -> Unit,
    modifier: Modifier = Modifier,
) {
    val view = LocalView.current

    // Haptic feedback whenever the sheet becomes visible
    LaunchedEffect(sheetState.isVisible) {
        // Keyed on isVisible, so feedback fires on each change to visible, not on every
        // recomposition.
        if (sheetState.isVisible) {
            view.performHapticFeedback(17)
        }
    }

    ZBottomSheetNoBar(
        sheetState = sheetState,
        modifier = modifier,
        content = {
            TextBoxContainer(
                targetState = orderUiState.progressState,
                modifier = Modifier.animateContentSize(animationSpec = tween(durationMillis = 300)),
                label = "transaction"
            ) { marker ->
                when (marker) {
                    // ErrorContent receives flags derived from the side and order type, and an
                    // empty message when errorMessage is null. It gets price precision for a Buy
                    // side and quantity precision otherwise.
                    Marker.Failed -> ErrorContent(
                        isSell = orderUiState.side is OrderSide.Buy,
                        isPlural = orderUiState.type is OrderType.Limit,
                        amount = orderUiState.amountOrQuantity,
                        message = orderUiState.errorMessage ?: "",
                        quoteCurrency = pairInfo.quoteCurrency,
                        tradePairName = pairInfo.tradePairName,
                        precision = if (orderUiState.side is OrderSide.Buy) {
                            pairInfo.pricePrecision
                        } else {
                            pairInfo.quantityPrecision
                        },
                        onRetry = onRetry,
                        navigateToQt = dismissAction,
                    )

                    Marker.Success -> {
                        // Content appears only when tradeResult is non-null; otherwise the Success
                        // state renders nothing. navigateToOrders is wired to the result's
                        // onShowSummary.
                        orderUiState.tradeResult?.let { tradeResult ->
                            QuoteResultContent(
                                amount = orderUiState.amountOrQuantity,
                                quoteCurrency = pairInfo.quoteCurrency,
                                tradeCurrency = pairInfo.tradeCurrency,
                                tradeResult = tradeResult,
                                pricePrecision = pairInfo.pricePrecision,
                                quantityPrecision = pairInfo.quantityPrecision,
                                onDismiss = dismissAction,
                                onShowSummary = navigateToOrders,
                                navigateToBuySell = navigateToBuySell
                            )
                        }
                    }

                    else -> EmptyContent()
                }
            }
        }
    )
}
