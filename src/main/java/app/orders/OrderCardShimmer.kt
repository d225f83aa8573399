/*
 * Draws a loading placeholder for an order card inside a ZCard, with three parts: a shimmering
 * header box, two rows of three equal-width shimmer text blocks split by a 1.dp divider, and a
 * shimmering footer row. Every shimmering element gets the same shimmerState, so they all animate
 * together. By default that state is read from kycFlow.current.
 */
package app.orders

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
import app.banner.ColorBox
import app.banner.ZCard
import app.report.ShimmerTextBlock
import app.theme2.StyleLocal
import app.ui.common.DateTimeLabels
import feature.future.FutureStateFlows.kycFlow
import ui.shimmer.ShimmerState
import ui.shimmer.shimmer
import ui2.OrderSide

@Composable
fun OrderCardShimmer(modifier: Modifier = Modifier, shimmerState: ShimmerState = kycFlow.current.shimmerState) {
    ZCard(modifier) {
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // IntrinsicSize.Min fixes this Box's height to the minimum intrinsic height of its
            // children, so the shimmer box below fills exactly the hidden label's height.
            Box(Modifier.height(IntrinsicSize.Min), contentAlignment = Alignment.TopStart) {
                // This is placed first so it draws beneath the hidden label, and
                // RoundedCornerShape(0) keeps its corners square.
                Box(
                    Modifier
                        .shimmer(shape = RoundedCornerShape(0), state = shimmerState)
                        .fillMaxWidth()
                        .fillMaxHeight()
                )
                // Invisible content that gives the shimmer box its size
                run {
                    // Only the label's measured size matters here, so its texts are left empty.
                    val lineModifier = Modifier
                    val type = ""
                    val listPrice = ""
                    val salePrice = ""

                    // alpha(0f) hides the label while it still takes part in layout, and its 16.dp
                    // by 12.dp padding counts toward the header height.
                    DateTimeLabels.SidedPairLabel(
                        type,
                        OrderSide.Buy,
                        listPrice,
                        salePrice,
                        lineModifier.alpha(0f).padding(horizontal = 16.dp, vertical = 12.dp),
                        {},
                    )
                }
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) splits the width left after padding and gaps evenly: a 360.dp
                    // card minus 32.dp of padding and two 12.dp gaps leaves 304.dp, about 101.3.dp
                    // per block.
                    repeat(3) {
                        ShimmerTextBlock(
                            shimmerState = shimmerState,
                            modifier = Modifier.weight(1f),
                        )
                    }
                }

                // The divider sits outside the padded rows, so it spans the full card width.
                ColorBox.draw(Modifier.height(1.dp).fillMaxWidth())

                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    repeat(3) {
                        ShimmerTextBlock(
                            shimmerState = shimmerState,
                            modifier = Modifier.weight(1f),
                        )
                    }
                }
            }
            // shimmer comes before padding in the chain, so it covers the padded area too.
            Row(
                modifier = Modifier
                    .shimmer(state = shimmerState)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The empty Text sets the footer height from the caption line height plus its
                // 10.dp padding.
                Text(
                    "",
                    style = StyleLocal.localStyle.current.typography.caption,
                    color = StyleLocal.localStyle.current.colors.content.secondary(),
                    modifier = Modifier.fillMaxWidth().padding(10.dp),
                )
            }
        }
    }
}
