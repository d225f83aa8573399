/*
 * Renders the trades section of an order book: a header with price, quantity and time labels above
 * a body supplied by the caller, and a list that turns each TradesUIInfo into a three-column row.
 * TradesList shows one TradeRow per trade. While the list is empty it shows six shimmer
 * placeholder rows instead, and it pads short lists to six rows with invisible placeholders. Rows
 * and placeholders share equal weighted columns aligned start, center and end, and one
 * ShimmerState is passed from TradesList to every placeholder.
 */
package app.orderbook

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.R
import app.theme2.StyleLocal
import app.trades.TradesUIInfo
import app.ui.util.withLabelTextStyle
import ui.shimmer.ShimmerState
import ui.shimmer.rememberShimmerState
import ui.shimmer.shimmer

@Composable
internal fun AnimatedCoinInfo(
    currency: String,
    coin: String,
    content: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    spacing: Dp = 8.dp,
) {
    // The spacing goes between the header and whatever the content lambda emits, not between the
    // rows inside content.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalAlignment = Alignment.Start,
    ) {
        // Only the header animates in and out with visible; content stays shown in both states.
        AnimatedVisibility(visible = visible) {
            // Each column label is a localized word followed by a space and the currency or coin
            // code, so the price and quantity headers name their units.
            renderHeader(
                headerPriceLabel = "${stringResource(R.string.price)} $currency",
                headerQuantityLabel = "${stringResource(R.string.quantity)} $coin",
                headerTimeLabel = stringResource(R.string.time)
            )
        }
        // Runs in the Column's scope, so its children stack under the header with the same
        // spacing.
        content()
    }
}

@Composable
internal fun TradeRow(
    isBuy: Boolean,
    price: String,
    quantity: String,
    timeStamp: String,
    rowCount: Int,
    colCount: Int,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each of the three texts takes weight 1f, so each column gets a third of the row width
        // whatever the text lengths are. Only the price is colored by side: buy color when isBuy
        // is true, sell color otherwise.
        Text(
            text = price,
            style = StyleLocal.current.typography.body.withLabelTextStyle(),
            modifier = Modifier.weight(1f),
            color = if(isBuy) StyleLocal.current.colors.trade.buy else StyleLocal.current.colors.trade.sell,
        )
        // Centered so quantities line up under the middle header.
        Text(
            text = quantity,
            style = StyleLocal.current.typography.body.withLabelTextStyle(),
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Center,
            color = StyleLocal.current.colors.neutral.value,
        )
        // End-aligned so timestamps sit flush with the right edge of the row.
        Text(
            text = timeStamp,
            style = StyleLocal.current.typography.body.withLabelTextStyle(),
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.End,
            color = StyleLocal.current.colors.neutral.value,

            )
    }
}

/**
 * Mirrors TradeRow's layout: three equal columns, each holding a bar 70% as wide as its column.
 */
@Composable
internal fun ShimmerTradeRow(
    modifier: Modifier = Modifier,
    shimmerState: ShimmerState = rememberShimmerState()
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // First bar stays at the top start of its column, matching the start-aligned price text.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = "",
                style = StyleLocal.current.typography.body.withLabelTextStyle(),
                modifier = Modifier
                    .fillMaxWidth(0.7f)
                    .shimmer(StyleLocal.current.shape.small, shimmerState),
            )
        }

        // This bar is moved to the center of its column, matching the centered quantity text.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = "",
                style = StyleLocal.current.typography.body.withLabelTextStyle(),
                modifier = Modifier
                    .fillMaxWidth(0.7f)
                    .align(Alignment.Center)
                    .shimmer(StyleLocal.current.shape.small, shimmerState),
            )

        }

        // This bar is moved to the end of its column, matching the end-aligned timestamp text.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = "",
                style = StyleLocal.current.typography.body.withLabelTextStyle(),
                modifier = Modifier
                    .fillMaxWidth(0.7f)
                    .align(Alignment.TopEnd)
                    .shimmer(StyleLocal.current.shape.small, shimmerState),
            )

        }
    }
}

@Composable
internal fun TradesList(
    rowCount: Int,
    colCount: Int,
    tradesItemList: List<TradesUIInfo>,
    shimmerState: ShimmerState,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // An empty list means no data yet, so the placeholders are shown instead of trades.
        if(tradesItemList.isNotEmpty()) {
            tradesItemList.forEach { info ->
                TradeRow(
                    isBuy = info.showPositiveChange,
                    price = info.price,
                    quantity = info.quantity,
                    timeStamp = info.time,
                    rowCount = rowCount,
                    colCount = colCount,
                )
            }

            // Invisible rows keep the list at six entries
            if(tradesItemList.size < 6)  {
                // For example, 4 trades give 6 - 4 = 2 padding rows. Lists of six or more get
                // none, and all of their rows are drawn.
                val totalSize = 6 - tradesItemList.size
                repeat(totalSize) {
                    // alpha(0f) hides the placeholder but keeps its size in the layout, so the
                    // column height matches six visible rows.
                    Box(
                        contentAlignment = Alignment.TopStart,
                        modifier = Modifier.alpha(0f)
                    ) {
                        ShimmerTradeRow(
                            shimmerState = shimmerState
                        )
                    }
                }
            }
        } else {
            // Six visible placeholders, the same count the padding targets, so the section height
            // matches the filled state.
            repeat(6) {
                ShimmerTradeRow(
                    shimmerState = shimmerState
                )
            }
        }
    }
}
