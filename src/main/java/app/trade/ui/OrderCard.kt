/*
 * Draws one open-order card from values that arrive already formatted as strings. The top is a
 * header with the pair, side, date and time, and the order type shown as a trailing badge. Below
 * it is a row of three stats, and under that an action area with the two callbacks. The composable
 * keeps no state of its own and just passes clicks through to its caller.
 */
package app.trade.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.ZCard
import app.report.StatRow
import app.theme2.StyleLocal
import app.ui.common.SidedPairLabel
import app.ui.util.ContentWithBackground
import ui2.OrderSide

@Composable
internal fun OrderCard(
    coinPair: String,
    type: String,
    typeColor: Int,
    side: OrderSide,
    date: String,
    time: String,
    price: String,
    quantity: String,
    total: String,
    showTpSl: Boolean,
    cancellable: Boolean,
    onViewTpSl: () -> Unit,
    onCancelOrder: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ZCard(
        modifier = modifier,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Background comes before padding in the chain, so the tertiary color fills the whole
            // padded header strip and not only the text.
            SidedPairLabel(
                pair = coinPair,
                side = side,
                date = date,
                time = time,
                modifier = Modifier
                    .background(StyleLocal.current.colors.background.tertiary)
                    .padding(horizontal = 16.dp, vertical = 12.dp),
            ) {
                // typeColor is a plain Int and goes to the badge unchanged, so the caller picks
                // the badge color for each order type.
                OrderTypeBadge(
                    text = type,
                    color = typeColor,
                )
            }

            //  Stats
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // With SpaceBetween, the first stat sits at the left edge, the last at the right
                // edge, and the middle one is centered in the space between them.
                StatRow(
                    title = stringResource(2131952421),
                    amount = price,
                )
                StatRow(
                    title = stringResource(2131951907),
                    amount = quantity,
                )
                // End alignment lines up the total's title and amount with the card's right
                // padding, mirroring the first stat on the left.
                StatRow(
                    title = stringResource(2131952446),
                    amount = total,
                    horizontalAlignment = Alignment.End,
                )
            }

            ContentWithBackground {
                // cancellable is handed over as showCancel and showTpSl as isBuy, so whatever
                // these flags decide is settled inside OrderActionsContent.
                OrderActionsContent(
                    onViewTpSl = onViewTpSl,
                    onCancelOrder = onCancelOrder,
                    showCancel = cancellable,
                    isBuy = showTpSl,
                )
            }
        }
    }
}
