/*
 * Shows an open futures position in a bottom sheet, with buttons that send a market or a limit
 * execution type to the caller. showCheckoutSheet is the entry point. It reads the sheet's job and
 * pair metadata and looks up the live price in priceMap. It flattens these into CoinData,
 * PriceData and PnlData, putting defaults in place of missing values, and hands them to
 * showOrderSheet. showOrderSheet stacks the summary card, the price rows, the PnL card and the
 * buttons. None of the composables keep state, so each recomposition rebuilds every value from its
 * inputs.
 */
package app.checkout

import app.theme2.card
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.ActionButton
import app.banner.PnlStatus
import app.banner.PnlTag
import app.banner.TagStyle
import app.banner.ZBottomSheetWithHeader
import app.banner.spacerHeight
import app.banner.spacerWidth
import app.banner.ZCard as ContentCard
import app.format.format
import app.futures.pairSymbol
import app.icon.ColorPalette
import app.orders.PositionSide
import app.position.calculateProfitLoss as calculatePnl
import app.position.toPositionSide
import app.text.withHeadingTextStyle
import app.ui.util.withTitleTextStyle
import app.theme2.StyleLocal
import app.futures.enums.ExecutionType
import app.ui.amount.showImage
import app.ui.amount.statusRow
import app.ui.amount.titleWithSubtitle
import app.util.formatNumber
import app.util.formatWithRounding
import app.util.fromProfit
import app.core.orZeroDouble
import app.core.orZeroInt
import future.response.socket.PriceInfo

/**
 * Draws three texts under one content color. The first text uses plain small body style and the
 * other two add the title style, so the last two stand out as value and unit.
 */
@Composable
private fun showThreeLines(line1: String, line2: String, line3: String) {
    Row {
        // Texts that set no color of their own take LocalContentColor, so this provider gives all
        // three texts the primary text color.
        CompositionLocalProvider(LocalContentColor provides StyleLocal.localStyle.current.colors.text.primary) {
            Text(
                text = line1,
                style = StyleLocal.localStyle.current.typography.bodyText.small
            )
            spacerHeight(12f)
            Text(
                text = line2,
                style = StyleLocal.localStyle.current.typography.bodyText.small.withTitleTextStyle()
            )
            spacerHeight(8f)
            Text(
                text = line3,
                style = StyleLocal.localStyle.current.typography.bodyText.small.withTitleTextStyle()
            )
        }
    }
}

/**
 * Builds a bordered card with four rows: unrealised PnL with its percentage, realised PnL, margin
 * ratio and margin. Each row's status comes from fromProfit on its own value, and every money
 * value is formatted with fiatPrecision.
 */
@Composable
private fun showPriceDetails(priceData: PnlData, modifier: Modifier = Modifier) {
    // The percentage row carries the sign of the unrealised PnL
    val prefix = if (priceData.unrealisedPnl < 0.0) "-" else ""
    Surface(
        modifier = modifier,
        shape = StyleLocal.localStyle.current.shape.card,
        color = StyleLocal.localStyle.current.colors.surface.background,
        border = BorderStroke(1.dp, StyleLocal.localStyle.current.colors.surface.border)
    ) {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // A negative unrealised PnL puts "-" in front of the formatted percentage. Zero or a
            // positive PnL adds nothing.
            statusRow(title = stringResource(2131952469), subTitle = priceData.unrealisedPnl.format(priceData.fiatPrecision), status = priceData.unrealisedPnl.fromProfit(), iconRes = ColorPalette.pnlIcon, infoTitle = priceData.currency, infoDesc = "$prefix${priceData.unrealisedPnlPercent.formatWithRounding(places = 2)}", emphasized = false)
            statusRow(title = stringResource(2131952424), subTitle = priceData.realisedPnl.format(priceData.fiatPrecision), status = priceData.realisedPnl.fromProfit(), iconRes = ColorPalette.realisedPnlIcon, infoTitle = priceData.currency)
            // The margin ratio is shown with two decimal places and a literal "%" appended, and it
            // has no currency label.
            statusRow(title = stringResource(2131952384), subTitle = "${priceData.marginRatio.formatWithRounding(places = 2)}%", status = priceData.marginRatio.fromProfit(), iconRes = ColorPalette.pnlIcon)
            titleWithSubtitle(
                title = stringResource(2131952381),
                subTitle = priceData.margin.format(priceData.fiatPrecision),
                iconRes = ColorPalette.marginIcon,
                infoTitle = priceData.currency,
                subTitleColor = StyleLocal.localStyle.current.colors.text.secondary
            )
        }
    }
}

/**
 * Lays out the sheet body from top to bottom: position summary, price rows, PnL card, then the two
 * order buttons. It only forwards the three data objects and the callback, and computes nothing
 * itself.
 */
@Composable
private fun showOrderSheet(
    state: CoinData,
    orderData: PriceData,
    priceData: PnlData,
    onPlaceOrder: (executionType: ExecutionType) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        showOrderSummary(coinData = state)
        showAmountRows(priceData = orderData)
        showPriceDetails(priceData = priceData)
        // Both buttons have weight 1f, so after the 8dp gap they split the row's width equally.
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The button is always enabled. A click only reports ExecutionType.MARKET to the
            // caller, and nothing is placed here.
            ActionButton(
                title = stringResource(2131952341),
                onClick = { onPlaceOrder(ExecutionType.MARKET) },
                modifier = Modifier.weight(1f),
                enabled = true
            )
            // The same as the market button, except that it reports ExecutionType.LIMIT.
            ActionButton(
                title = stringResource(2131952342),
                onClick = { onPlaceOrder(ExecutionType.LIMIT) },
                modifier = Modifier.weight(1f),
                enabled = true
            )
        }
    }
}

/**
 * Shows the pair name, a leverage tag and a side tag, then the quantity and amount blocks, with
 * the coin image on the right.
 */
@Composable
private fun showOrderSummary(coinData: CoinData, modifier: Modifier = Modifier) {
    ContentCard(modifier = modifier) {
        Row(
            modifier = Modifier.padding(start = 16.dp, top = 15.dp, end = 16.dp, bottom = 10.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = coinData.pair,
                        color = StyleLocal.localStyle.current.colors.text.primary,
                        style = StyleLocal.localStyle.current.typography.bodyText.large.withHeadingTextStyle()
                    )
                    // The leverage tag is always neutral and shows the multiplier followed by "x".
                    // For example, a multiplier of 10 reads "10x".
                    PnlTag(
                        status = PnlStatus.Neutral,
                        style = TagStyle.Gradient,
                        valueText = "${coinData.multiplier}x",
                        showIcon = false
                    )
                    // Long gets the profit styling and any other side gets the loss styling. The
                    // tag text is the enum constant's name.
                    PnlTag(
                        status = if (coinData.positionType == PositionSide.Long) PnlStatus.Profit else PnlStatus.Loss,
                        style = TagStyle.Gradient,
                        valueText = coinData.positionType.name,
                        showIcon = false
                    )
                }
                spacerWidth(8f)
                showThreeLines(
                    line1 = stringResource(2131952422),
                    line2 = coinData.qty.formatNumber(tickSize = coinData.quantityPrecision),
                    line3 = coinData.coinCode
                )

                spacerWidth(2f)

                showThreeLines(
                    line1 = stringResource(2131952327),
                    line2 = coinData.amount.format(places = coinData.fiatPrecision),
                    line3 = "${coinData.currency}"
                )
            }
            showImage(imageUrl = coinData.imageUrl, size = 84f)
        }
    }
}

/**
 * Collects all display values for the position sheet from its state and the live price map, then
 * renders them inside a bottom sheet with a header.
 */
@Composable
fun showCheckoutSheet(
    state: PositionDetailSheetState,
    priceMap: Map<String, PriceInfo>,
    onPlaceOrder: (executionType: ExecutionType) -> Unit,
    modifier: Modifier = Modifier
) {
    // Looks up the live price by the job's contract pair. With no job, or no map entry for that
    // pair, this is null, and the mark price and PnL fall back below.
    val getCurrentPricing = priceMap[state.sheetJob?.contractPair]
    val position = state.sheetJob
    val getCurrentPair = state.sheetAnimation
    // Missing pair metadata becomes empty strings and a precision of 2. A missing position type
    // becomes Short, so the side tag then shows the loss styling.
    val getCoinData = CoinData(
        pairSymbol(getCurrentPair?.baseAsset ?: "", getCurrentPair?.quoteAsset ?: ""),
        position?.leverage.orZeroInt(),
        position?.positionType?.toPositionSide() ?: PositionSide.Short,
        getCurrentPair?.iconURL ?: "",
        position?.quantity.orZeroDouble(),
        position?.positionAmount.orZeroDouble(),
        getCurrentPair?.baseAsset ?: "",
        getCurrentPair?.quoteAsset ?: "",
        getCurrentPair?.quantityPrecision ?: 2,
        getCurrentPair?.pricePrecision ?: 2,
        getCurrentPair?.fiatPrecision ?: 2,
    )
    // The mark price comes from the live price entry and not from the position, so it changes
    // whenever a new priceMap arrives.
    val getPriceData = PriceData(
        position?.entryPrice.orZeroDouble(),
        getCurrentPricing?.price.orZeroDouble(),
        position?.liquidationPrice.orZeroDouble(),
        getCurrentPair?.quoteAsset ?: "",
        getCurrentPair?.quantityPrecision ?: 2,
        getCurrentPair?.pricePrecision ?: 2,
    )
    val markPrice = getCurrentPricing?.price
    // PnL is computed only when a live price exists. Otherwise all three values are 0.0, so the
    // unrealised figures and the margin ratio show as zero with no minus prefix.
    val pnl = if (markPrice != null) {
        calculatePnl(markPrice, position, getCurrentPair)
    } else {
        Triple(0.0, 0.0, 0.0)
    }
    // The triple's parts go into the constructor out of order: second, third, then realised profit
    // from the position, then first. Keep this slot order in step with PnlData's parameters and
    // calculatePnl's return order.
    val getPnlData = PnlData(
        pnl.second.orZeroDouble(),
        pnl.third.orZeroDouble(),
        position?.realizedProfit.orZeroDouble(),
        pnl.first.orZeroDouble(),
        position?.margin.orZeroDouble(),
        getCurrentPair?.quoteAsset ?: "",
        getCurrentPair?.quantityPrecision ?: 2,
        getCurrentPair?.pricePrecision ?: 2,
        getCurrentPair?.fiatPrecision ?: 2,
    )
    // Shown and hidden through state.sheetState. The 16dp padding surrounds the whole order sheet.
    ZBottomSheetWithHeader(
        sheetState = state.sheetState,
        title = stringResource(2131952419),
        modifier = modifier,
        paddingValues = PaddingValues(16.dp)
    ) {
        showOrderSheet(
            state = getCoinData,
            orderData = getPriceData,
            priceData = getPnlData,
            onPlaceOrder = onPlaceOrder,
        )
    }
}

/**
 * Shows the entry, mark and liquidation prices, each formatted with pricePrecision and labelled
 * with the quote currency.
 */
@Composable
fun showAmountRows(priceData: PriceData, modifier: Modifier = Modifier) {
    Surface(
        modifier = modifier,
        shape = StyleLocal.localStyle.current.shape.card,
        color = StyleLocal.localStyle.current.colors.surface.background,
        border = BorderStroke(1.dp, StyleLocal.localStyle.current.colors.surface.border)
    ) {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            titleWithSubtitle(
                title = stringResource(2131952353),
                subTitle = priceData.entryPrice.format(priceData.pricePrecision),
                iconRes = ColorPalette.priceIcon,
                infoTitle = priceData.currency,
                subTitleColor = StyleLocal.localStyle.current.colors.text.secondary
            )
            titleWithSubtitle(title = stringResource(2131952392), subTitle = priceData.markPrice.format(priceData.pricePrecision), iconRes = ColorPalette.priceIcon, infoTitle = priceData.currency, subTitleColor = StyleLocal.localStyle.current.colors.text.secondary)
            // A negative liquidation price is shown as "-" and not as a number. A zero value is
            // still formatted normally, so a missing liquidation price reads as zero at the given
            // precision.
            val getSubtitle = if (priceData.liqPrice < 0.0) "-" else priceData.liqPrice.format(priceData.pricePrecision)
            titleWithSubtitle(title = stringResource(2131952377), subTitle = getSubtitle, iconRes = ColorPalette.liquidationIcon, infoTitle = priceData.currency, subTitleColor = StyleLocal.localStyle.current.colors.text.secondary)
        }
    }
}
