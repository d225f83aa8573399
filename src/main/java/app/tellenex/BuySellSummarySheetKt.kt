/*
 * Renders the buy/sell order summary inside a bottom sheet. BuySellSummarySheet hosts the sheet
 * and crossfades on the summary's progress marker. It hands each marker to SummarySheetFeeContent,
 * which maps the summary into plain values for SummarySheetContent. SummarySheetContent lays out a
 * header, the headline amount, a price row, the fee breakdown, an optional info alert and a
 * confirm button. Confirming runs the caller's onButtonClick first and then logs the confirmation
 * through the analytics publisher.
 */
package app.tellenex

import app.setup.AnalyticsPublisher
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jalterel.buysell.FeeSummaryUiState
import com.ralrevik.core.db.objects.ZInstantCoin
import app.selection.ContentSurface
import app.banner.LabeledButton
import app.banner.MessageType
import app.banner.ZBottomSheetNoBar
import app.banner.showAlert
import app.banner.showNavigationBar
import app.banner.spacerWidth
import app.crypto.model.FeeType
import formatting.withOptionalTilde
import locals.LocalAnalytics
import androidx.compose.material3.SheetState
import app.util.formatDecimal
import app.icon.ColorPalette
import ui2.Marker
import ui2.OrderSide
import ui2.OrderType
import app.tellenex.FeeBreakdownSheet
import tradeui.showAmountSummary
import tradeui.titleWithSubtitle
import java.math.RoundingMode

/**
 * Stateless apart from the remembered confirm lambda: every string, number and flag shown comes
 * from the parameters.
 */
@Composable
public fun SummarySheetContent(
    isBuy: Boolean,
    orderType: OrderType,
    coinCode: String,
    pairName: String,
    amount: Double,
    coinImageUrl: String?,
    price: Double,
    quantity: Double,
    feeData: List<Triple<FeeType, String, Double?>>,
    fee: Double,
    currency: String,
    amountDecimals: Int,
    quantityDecimals: Int,
    priceDecimals: Int,
    isMarket: Boolean,
    onInfoClick: () -> Unit,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    analytics: AnalyticsPublisher = LocalAnalytics.current
) {
    Column(modifier = modifier) {
        showNavigationBar(
            title = stringResource(
                               id = if (isBuy) {
                                   2131951832
                               } else 2131951923
            )
        )
        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val amountTitle = stringResource(
                                 id = if (isBuy) {
                                     2131951954
                                 } else 2131951955
            )
            // Only a buy market order is marked estimated; a sell market order or any non-market
            // buy shows the amount without that flag.
            val isEstimated = isBuy && orderType is OrderType.Market
            // The headline figure is the price parameter, shown with amountDecimals places and
            // coinCode as its currency; SummarySheetFeeContent fills price from the summary's
            // input quantity.
            showAmountSummary(
                title = amountTitle,
                amount = price,
                isEstimated = isEstimated,
                currency = coinCode,
                decimals = amountDecimals,
                iconUrl = coinImageUrl
            )
            spacerWidth(16.dp)
            ContentSurface {
                titleWithSubtitle(
                    title = stringResource(
                                      id = if (orderType is OrderType.Market) {
                                          if (isBuy) {
                                              2131951875
                                          } else 2131951876
                                      } else if (isBuy) {
                                          2131953384
                                      } else {
                                          2131953394
                                      }
                    ),
                    subtitle = withOptionalTilde(
                                   value = formatDecimal(amount, priceDecimals, null, 6),
                                   isApproximate = orderType == OrderType.Market
                    ),
                    backgroundColor = ColorPalette.rowBackground,
                    currency = currency,
                    isLastInGroup = false,
                    isChevronExpanded = isBuy,
                    onInfoClick = onInfoClick
                )
            }
            spacerWidth(16.dp)
            // The boolean after quantityDecimals is true only for a sell market order.
            // RoundingMode.DOWN truncates toward zero, so 1.239 at two places becomes 1.23.
            FeeBreakdownSheet(
                isBuy,
                quantity,
                fee,
                feeData,
                currency,
                onInfoClick,
                quantityDecimals,
                !isBuy && orderType == OrderType.Market,
                rounding = RoundingMode.DOWN
            )
            // The info alert animates in and out as isMarket changes; SummarySheetFeeContent takes
            // isMarket from the summary's isPriceUpdated flag.
            AnimatedVisibility(visible = isMarket) {
                showAlert(
                    stringResource(id = 2131953399),
                    stringResource(id = 2131953400),
                    MessageType.Info,
                    modifier.padding(top = 16.dp),
                    false
                )
            }
            spacerWidth(20.dp)
            // The confirm lambda is rebuilt only when one of the keys it reads changes, so
            // LabeledButton gets the same instance across other recompositions. Inside it,
            // onButtonClick runs before the analytics event is logged.
            val onConfirmClick = remember(
                amountDecimals,
                onButtonClick,
                analytics,
                coinCode,
                pairName,
                fee,
                quantityDecimals,
                price,
                isBuy,
                orderType
            ) {
                {
                    onButtonClick()
                    analytics.logSummaryConfirmed(
                        coinCode,
                        pairName,
                        fee,
                        quantityDecimals,
                        price,
                        amountDecimals,
                        isBuy,
                        orderType
                    )
                }
            }
            // The button label formats its string resource with coinCode as the argument.
            LabeledButton(
                text = stringResource(2131953411, coinCode),
                onClick = onConfirmClick,
                fullWidth = true
            )
        }
    }
}

@Composable
public fun BuySellSummarySheet(
    side: OrderSide,
    summaryUiState: FeeSummaryUiState,
    pairInfo: ZInstantCoin,
    sheetState: SheetState,
    onInfoClick: () -> Unit,
    onButtonClick: () -> Unit,
    onDismissRequest: () -> Unit,
    precision: Int,
    modifier: Modifier = Modifier
) {
    // Close the sheet once loading has finished without producing a summary.
    LaunchedEffect(summaryUiState.progressState, summaryUiState.summary) {
        // The effect reruns whenever the marker or the summary changes; a Done marker with a
        // summary leaves the sheet open.
        if (summaryUiState.progressState is Marker.Done && summaryUiState.summary == null) {
            sheetState.hide()
        }
    }
    ZBottomSheetNoBar(
        sheetState = sheetState,
        modifier = modifier,
        onDismiss = onDismissRequest
    ) {
        // Crossfade animates between the loading and content states when progressState changes.
        // The lambda's progressState is the marker being drawn, while uiState is always the latest
        // summaryUiState.
        Crossfade(
            targetState = summaryUiState.progressState,
            label = "summary"
        ) { progressState ->
            SummarySheetFeeContent(
                marker = progressState,
                uiState = summaryUiState,
                side = side,
                pairInfo = pairInfo,
                precision = precision,
                onInfoClick = onInfoClick,
                onButtonClick = onButtonClick
            )
        }
    }
}
