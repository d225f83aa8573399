package app.tellenex

import ralrevik.application.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.banner.ButtonSize
import app.banner.DialogShowAlert
import app.banner.LabeledButton
import app.banner.LabeledIconButton
import app.banner.MessageType
import app.banner.SheetSurface
import app.banner.SpacerVertical
import app.mapper.toDomain
import app.theme2.Style
import app.typography.withDefaultTextStyle
import jalteRel.OrderSide
import jalteRel.OrderType
import jalterel.data.QtTradeResult
import jalterel.data.TrendingPairData

/**
 * Error content for displaying when a trade fails.
 * 
 * @param isBuy Whether this was a buy order
 * @param isLimit Whether this was a limit order
 * @param amount The amount that was being traded
 * @param errorMessage The error message to display
 * @param currency The quote currency
 * @param coinCode The coin being traded
 * @param scale Scale for monetary values
 * @param navigateToQt Navigate back to JalteRel form
 * @param onRetry Retry the trade
 * @param modifier Optional modifier for the content
 */
@Composable
fun ErrorContent(
    isBuy: Boolean,
    isLimit: Boolean,
    amount: Double,
    errorMessage: String,
    currency: String,
    coinCode: String,
    scale: Int,
    navigateToQt: () -> Unit,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The 16dp padding is applied after the caller's modifier, so it sits inside any size or
    // padding the caller sets.
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        // isExecuted is false because the trade failed, so the summary shows the attempted amount.
        AmountSummary(
            isBuy = isBuy,
            isLimit = isLimit,
            isExecuted = false,
            amount = amount,
            currency = currency,
            coinCode = coinCode,
            scale = scale,
        )

        // dismissible is false, so the alert stays visible until the user leaves through one of
        // the buttons below.
        DialogShowAlert(
            title = stringResource(R.string.message_unexpectedError),
            message = errorMessage,
            type = MessageType.Error,
            dismissible = false
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            LabeledIconButton(
                text = stringResource(R.string.action_amend),
                onClick = navigateToQt,
                modifier = Modifier.fillMaxWidth(),
                size = ButtonSize.Big,
                rightIcon = true
            )

            LabeledButton(
                text = stringResource(R.string.action_try_again),
                onClick = onRetry,
                modifier = Modifier.fillMaxWidth(),
                size = ButtonSize.Big,
                rightIcon = true
            )
        }
    }
}

/**
 * Quote result content for displaying successful trade execution.
 * 
 * @param amount The amount that was traded
 * @param quoteCurrency The quote currency
 * @param coinCode The coin being traded
 * @param result The trade result
 * @param buyScale Scale used when the order is a buy
 * @param sellScale Scale used when the order is a sell
 * @param navigateToQt Navigate back to JalteRel form
 * @param navigateToOrders Navigate to orders view
 * @param navigateToBuySell Navigate to buy/sell another coin
 * @param modifier Optional modifier for the content
 */
@Composable
fun QuoteResultContent(
    amount: Double,
    quoteCurrency: String,
    coinCode: String,
    result: QtTradeResult,
    buyScale: Int,
    sellScale: Int,
    navigateToQt: () -> Unit,
    navigateToOrders: () -> Unit,
    navigateToBuySell: (TrendingPairData) -> Unit,
    modifier: Modifier = Modifier
) {
    // Only vertical padding is set here, and each child adds its own 16dp horizontal padding.
    // CoinListContent gets none, so it spans the full width.
    Column(
        modifier = modifier.padding(vertical = 16.dp).fillMaxWidth()
    ) {
        // Only OrderType.Limit counts as a limit order; every other type is shown as non-limit.
        val isLimit = result.type == OrderType.Limit
        // Any side other than BUY is treated as a sell here and below, including the choice of
        // sellScale.
        val isBuy = result.side == OrderSide.BUY

        // isExecuted is true because this screen is only reached with a result, unlike
        // ErrorContent.
        AmountSummary(
            modifier = Modifier.padding(horizontal = 16.dp),
            isBuy = isBuy,
            isLimit = isLimit,
            isExecuted = true,
            amount = amount,
            currency = quoteCurrency,
            coinCode = coinCode,
            scale = if (result.side == OrderSide.BUY) buyScale else sellScale
        )

        // Both scales are passed because CoinSheetContent receives the side and can pick the scale
        // itself, rather than getting the one chosen for AmountSummary.
        CoinSheetContent(
            modifier = Modifier.padding(
                start = 16.dp,
                top = 20.dp,
                end = 16.dp
            ),
            side = result.side.toDomain(),
            orderType = result.type.toDomain(),
            coinCode = coinCode,
            currency = quoteCurrency,
            price = result.price,
            quantity = result.quantity,
            total = result.finalAmount,
            buyScale = buyScale,
            sellScale = sellScale,
        )

        // The list and its 32dp gap are both skipped when newCoins is empty, so an empty result
        // leaves no extra space before the 20dp spacer.
        if (result.newCoins.isNotEmpty()) {
            SpacerVertical(32.dp)
            // The list always formats items with buyScale, whatever side was just executed.
            CoinListContent(
                coins = result.newCoins,
                onTransactionClicked = navigateToBuySell,
                currency = quoteCurrency,
                itemScale = buyScale
            )
        }

        SpacerVertical(20.dp)

        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            LabeledIconButton(
                text = stringResource(R.string.title_see_open_orders),
                onClick = navigateToOrders,
                modifier = Modifier.fillMaxWidth(),
                size = ButtonSize.Big,
                rightIcon = true
            )

            LabeledButton(
                text = stringResource(R.string.action_amend),
                onClick = navigateToQt,
                modifier = Modifier.fillMaxWidth(),
                size = ButtonSize.Big,
                rightIcon = true
            )
        }
    }
}

/**
 * Empty state content shown when no coin is selected.
 * 
 * @param modifier Optional modifier for the content
 */
@Composable
fun EmptyContent(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SpacerVertical(58.dp)
        SheetSurface(
            modifier = Modifier.size(150.dp)
        )
        SpacerVertical(40.dp)
        Text(
            text = stringResource(R.string.message_select_coin),
            color = Style.colors.text.color,
            textAlign = TextAlign.Center,
            style = Style.typography.body.withDefaultTextStyle()
        )
        SpacerVertical(26.dp)
    }
}
