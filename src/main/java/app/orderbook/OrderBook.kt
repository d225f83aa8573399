/*
 * Renders an order book in Compose: an optionally animated header, bids and asks side by side, and
 * shimmer placeholder rows while no data exists. OrderBookList decides between placeholders and
 * data, and data flows from OrderBookUIInfo lists through OrderBookSide into one OrderBookRow per
 * entry. Each row draws two text cells over a depth bar whose width animates to the entry's
 * fraction. The isFirst and isSecond flags pick column order, colours and bar anchoring: bids pass
 * false/true and asks pass true/false.
 */
package app.orderbook

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.banner.spacerHeight
import app.theme2.ThemeAccessors as Style
import app.ui.util.applyIf
import app.ui.util.withLabelTextStyle
import ui.shimmer.ShimmerState
import ui.shimmer.shimmer
import app.trades.OrderBookUIInfo

/**
 * Builds each header label by joining a string resource and a code with a space; the price and
 * time labels both use base_currency with currency, and the quantity label uses quote_currency
 * with coin. weight is the vertical gap in dp, not a layout weight, so the default 8f gives 8.dp
 * between the header and the content.
 */
@Composable
fun AnimatedCoinInfo(
    currency: String,
    coin: String,
    content: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    isVisible: Boolean = true,
    weight: Float = 8f
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(weight.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Only the header is hidden when isVisible is false, and the content below moves up into
        // its space.
        AnimatedVisibility(visible = isVisible) {
            renderHeader(
                headerPriceLabel = stringResource(id = R.string.base_currency) + " " + currency,
                headerQuantityLabel = stringResource(id = R.string.quote_currency) + " " + coin,
                headerTimeLabel = stringResource(id = R.string.base_currency) + " " + currency
            )
        }
        // Runs content in this Column's scope, so callers can use ColumnScope modifiers and their
        // items stack under the header.
        content.invoke(this)
    }
}

/**
 * Composes a row for every entry in a plain Column rather than a lazy list, so all entries are
 * laid out at once. An empty list gives an empty column. weight is the row gap in dp, and both
 * flags are passed unchanged to each row.
 */
@Composable
fun OrderBookSide(
    isFirst: Boolean,
    isSecond: Boolean,
    itemsList: List<OrderBookUIInfo>,
    modifier: Modifier = Modifier,
    weight: Float = 4f
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(weight.dp),
        horizontalAlignment = Alignment.Start
    ) {
        itemsList.forEach { orderBookInfo ->
            OrderBookRow(
                price = orderBookInfo.price,
                quantity = orderBookInfo.quantity,
                progress = orderBookInfo.fraction,
                isFirst = isFirst,
                isSecond = isSecond
            )
        }
    }
}

@Composable
fun OrderBookLayout(
    bidsOrderContent: @Composable RowScope.() -> Unit,
    asksOrderContent: @Composable RowScope.() -> Unit,
    modifier: Modifier = Modifier,
) {
    // Bids go on the left and asks on the right, with spacerHeight(8f) placed between them.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        bidsOrderContent.invoke(this)
        spacerHeight(8f)
        asksOrderContent.invoke(this)
    }
}

@Composable
fun OrderBookRow(
    price: String,
    quantity: String,
    progress: Float,
    modifier: Modifier = Modifier,
    isFirst: Boolean = false,
    isSecond: Boolean = false,
) {
    // On first composition p equals progress with no animation. Later changes move the bar over
    // 300 ms, after a 100 ms delay.
    val p by animateFloatAsState(
        targetValue = progress,
        animationSpec = tween(durationMillis = 300, delayMillis = 100),
        label = "progress"
    )
    // The Box stacks the text row and the depth bar in the same area, and zIndex(-1f) keeps the
    // bar behind the text.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // For an ask row (isFirst true, isSecond false), this cell shows the quantity in sell
            // colour at a fixed 80.dp width. For a bid row (false, true), it shows the price in
            // primary colour at its natural width.
            Text(
                modifier = Modifier
                    .applyIf(condition = isFirst) {
                        width(80.dp)
                    },
                text = if (isFirst) quantity else price,
                color = if (isFirst) if (isSecond) Style.colors.trade.buy else Style.colors.trade.sell else Style.colors.text.primary,
                style = withLabelTextStyle(textStyle = Style.typography.op10)
            )
            // This cell mirrors the first one and is end-aligned. A bid row shows its quantity
            // here in buy colour at 80.dp, and an ask row shows its price in primary colour.
            Text(
                modifier = Modifier
                    .applyIf(condition = !isFirst) {
                        width(80.dp)
                    },
                text = if (isFirst) price else quantity,
                color = if (isFirst) Style.colors.text.primary else if (isSecond) Style.colors.trade.buy else Style.colors.trade.sell,
                textAlign = TextAlign.End,
                style = withLabelTextStyle(textStyle = Style.typography.op10)
            )
        }
        // Depth bar behind the row, anchored to the side of the book
        Spacer(
            modifier = Modifier
                .fillMaxWidth(p)
                .height(24.dp)
                .background(if (isSecond) Style.colors.toast.successBackground else Style.colors.toast.errorBackground)
                .align(if (isFirst) Alignment.TopStart else Alignment.TopEnd)
                .zIndex(-1f)
        )
    }
}

/**
 * Four equally weighted cells copy the two-column layout of each side. Each placeholder fills 70%
 * of its cell, and the second and fourth are aligned to the end. The empty text keeps the op10
 * line height, so placeholders match real rows.
 */
@Composable
fun ShimmerOrderBookRow(
    modifier: Modifier = Modifier,
    shimmerState: ShimmerState,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(modifier = Modifier.weight(weight = 1f, fill = true)) {
            Text(
                modifier = Modifier
                    .fillMaxWidth(fraction = 0.7f)
                    .shimmer(Style.shape.extraSmall, shimmerState),
                text = "",
                style = withLabelTextStyle(textStyle = Style.typography.op10),
            )
        }
        Box(modifier = Modifier.weight(weight = 1f, fill = true)) {
            Text(
                modifier = Modifier
                    .fillMaxWidth(fraction = 0.7f)
                    .align(Alignment.TopEnd)
                    .shimmer(Style.shape.extraSmall, shimmerState),
                text = "",
                style = withLabelTextStyle(textStyle = Style.typography.op10)
            )
        }
        // Matches the gap that OrderBookLayout puts between bids and asks.
        spacerHeight(size = 8f)
        Box(modifier = Modifier.weight(weight = 1f, fill = true)) {
            Text(
                modifier = Modifier
                    .fillMaxWidth(fraction = 0.7f)
                    .shimmer(Style.shape.extraSmall, shimmerState),
                text = "",
                style = withLabelTextStyle(textStyle = Style.typography.op10),
            )
        }
        Box(modifier = Modifier.weight(weight = 1f, fill = true)) {
            Text(
                modifier = Modifier
                    .fillMaxWidth(fraction = 0.7f)
                    .align(Alignment.TopEnd)
                    .shimmer(Style.shape.extraSmall, shimmerState),
                text = "",
                style = withLabelTextStyle(textStyle = Style.typography.op10)
            )
        }
    }
}

@Composable
fun OrderBookList(
    asksItemsList: List<OrderBookUIInfo>,
    bidsItemsList: List<OrderBookUIInfo>,
    shimmerState: ShimmerState,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Placeholders appear only when both lists are empty. If only one side has entries, the
        // other side composes as an empty column but still takes its half of the width.
        if (asksItemsList.isEmpty() && bidsItemsList.isEmpty()) {
            // Six shimmer rows share one shimmerState, so they animate together.
            repeat(6) {
                ShimmerOrderBookRow(
                    shimmerState = shimmerState
                )
            }
        } else {
            // weight(1f, true) on each side splits the row width equally between bids and asks.
            OrderBookLayout(
                bidsOrderContent = {
                    OrderBookSide(
                        modifier = Modifier.weight(1f, true),
                        isFirst = false,
                        isSecond = true,
                        itemsList = bidsItemsList
                    )
                },
                asksOrderContent = {
                    OrderBookSide(
                        modifier = Modifier.weight(1f, true),
                        isFirst = true,
                        isSecond = false,
                        itemsList = asksItemsList
                    )
                }
            )
        }
    }
}
