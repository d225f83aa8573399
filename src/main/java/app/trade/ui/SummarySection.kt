/*
 * Draws a loading skeleton that copies the order card's layout: the same card, the same 12dp
 * column spacing, a header strip, a row of three stats and an action row below. Each block is a
 * shimmer surface driven by one shared ShimmerState, so all blocks animate together. By default
 * that state is read from the kyc flow's current value, and callers can pass their own.
 */
package app.trade.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import app.banner.ZCard
import app.report.ShimmerTextBlock
import app.theme2.StyleLocal
import app.ui.common.DateTimeLabels
import feature.future.FutureStateFlows
import ui.shimmer.ShimmerState
import ui.shimmer.shimmer
import ui2.OrderSide

@Composable
internal fun SummarySection(
    modifier: Modifier = Modifier,
    shimmerState: ShimmerState = FutureStateFlows.kycFlow.current.shimmerState,
) {
    ZCard(
        modifier = modifier,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // IntrinsicSize.Min gives this box the header's minimum intrinsic height. The
            // shimmer's fillMaxHeight then resolves to that height instead of stretching without
            // bound.
            Box(modifier = Modifier.height(IntrinsicSize.Min)) {
                // Shimmer placeholder sized by the invisible header drawn over it
                Box(
                    modifier = Modifier
                        .shimmer(shape = RoundedCornerShape(0), state = shimmerState)
                        .fillMaxWidth()
                        .fillMaxHeight(),
                )
                // alpha(0f) skips drawing but keeps layout, so the empty texts and fixed Buy side
                // still take up the real header's size. They also use its padding and trailing
                // header content.
                DateTimeLabels.SidedPairLabel(
                    coinPair = "",
                    side = OrderSide.Buy,
                    date = "",
                    time = "",
                    modifier = Modifier
                        .alpha(0f)
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    trailing = OrderInfoHeaderComposables.pairOrderInfoHeader,
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Three blocks match the card's three stats. Weight 1f splits the width left after
                // the two 12dp gaps equally among them.
                repeat(3) {
                    ShimmerTextBlock(
                        modifier = Modifier.weight(1f),
                        shimmerState = shimmerState,
                    )
                }
            }

            // Shimmer is applied before padding, so the animated surface covers the padded row.
            // The empty Text gives the row a height from the bodySmall line plus 10dp padding on
            // each side.
            Row(
                modifier = Modifier
                    .shimmer(state = shimmerState)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
            ) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(10.dp),
                    text = "",
                    color = StyleLocal.current.colors.text.secondary,
                    style = StyleLocal.current.typography.bodySmall,
                )
            }
        }
    }
}
