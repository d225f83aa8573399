/*
 * Renders a one-row price card for a coin that reads as "1 CODE ~ price currency" with a change
 * tag at the end, or a shimmering placeholder while data is still missing. coinCard branches on
 * price. A null price draws shimmerBlock instead of the whole card, and a known price draws the
 * full row inside ZCard. A missing changePercent swaps only the tag for a shimmer box. Both
 * placeholders use the same ShimmerState, so a caller can pass one state to several cards.
 */
package app.ui.amount

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import app.banner.PnlStatus
import app.banner.PnlTag
import app.banner.TagStyle
import app.banner.ZCard
import ui2.NumberUtils
import ui.shimmer.ShimmerState
import ui.shimmer.rememberShimmerState
import ui.shimmer.shimmer
import app.theme2.ThemeAccessors
import app.ui.util.buildImageRequest

/**
 * highlighted reaches only the change tag, and decimals reaches only the price formatter. The
 * default shimmerState is remembered per call site.
 */
@Composable
fun coinCard(
    imageUrl: String,
    coinCode: String,
    price: Double?,
    changePercent: Double?,
    currency: String,
    decimals: Int,
    modifier: Modifier = Modifier,
    highlighted: Boolean = false,
    shimmerState: ShimmerState = rememberShimmerState()
) {

    // Price alone decides the layout. For example, price = null with changePercent = 2.5 still
    // shows only the shimmer block, and the change is not drawn.
    when (price) {
        null -> {
            shimmerBlock(
                modifier = modifier.fillMaxWidth(),
                shimmerState = shimmerState
            )
        }

        else -> {
            ZCard(
                modifier = modifier.fillMaxWidth()
            ) {
                // The 16dp horizontal and 12dp vertical padding are the same values shimmerBlock
                // uses, so the loaded card and its placeholder keep the same inset.
                Row(
                    modifier = Modifier
                        .padding(
                            horizontal = 16.dp,
                            vertical = 12.dp
                        ),
                    horizontalArrangement = Arrangement.spacedBy(
                        4.dp
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The modifier order matters: clip and size make a 24dp circle, background
                    // fills it with the muted color, and the padding that comes after the
                    // background draws the image 1dp inside that filled circle.
                    AsyncImage(
                        model = LocalContext.current.buildImageRequest(imageUrl),
                        contentDescription = coinCode,
                        modifier = Modifier
                            .clip(CircleShape)
                            .size(24.dp)
                            .background(ThemeAccessors.colors.background.muted)
                            .padding(1.dp)
                    )
                    Text(
                        text = "1",
                        color = ThemeAccessors.colors.content.normal,
                        maxLines = 1,
                        style = ThemeAccessors.typography.body
                    )
                    Text(
                        text = coinCode,
                        color = ThemeAccessors.colors.content.secondary,
                        style = ThemeAccessors.typography.caption
                    )
                    Text(
                        text = "~",
                        color = ThemeAccessors.colors.content.secondary,
                        maxLines = 1,
                        style = ThemeAccessors.typography.body
                    )
                    // Weight 1 makes this inner row take all the width left after the icon, labels
                    // and tag, which keeps the change tag pushed to the end of the card.
                    Row(
                        modifier = Modifier.weight(1f, fill = true),
                        horizontalArrangement = Arrangement.spacedBy(
                            4.dp
                        ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The price is passed through NumberUtils.formatWithRounding with the
                        // caller's decimals, and the result is kept to one line.
                        Text(
                            text = NumberUtils.formatWithRounding(price, decimals, null, 6),
                            color = ThemeAccessors.colors.content.normal,
                            maxLines = 1,
                            style = ThemeAccessors.typography.body
                        )
                        // The currency also has weight 1, so it absorbs the leftover width and is
                        // the part cut to one line when space runs out, rather than the price.
                        Text(
                            text = currency,
                            modifier = Modifier.weight(1f, fill = true),
                            color = ThemeAccessors.colors.content.secondary,
                            maxLines = 1,
                            style = ThemeAccessors.typography.caption
                        )
                    }
                    // The sign of change picks the status: 3.2 gives Profit, -0.4 gives Loss, and
                    // 0.0 gives Neutral. NaN fails both comparisons and also falls to Neutral.
                    changePercent?.let { change ->
                        PnlTag(
                            status = when {
                                change > 0.0 -> PnlStatus.Profit
                                change < 0.0 -> PnlStatus.Loss
                                else -> PnlStatus.Neutral
                            },
                            style = TagStyle.Default,
                            value = change,
                            subText = "24H",
                            highlighted = highlighted
                        )
                    } ?: Box(
                        modifier = Modifier.shimmer(ThemeAccessors.shapes.small, shimmerState)
                    ) {
                        // Invisible tag that gives the shimmer its size while the change is missing
                        PnlTag(
                            status = PnlStatus.Neutral,
                            style = TagStyle.Default,
                            modifier = Modifier.alpha(0f),
                            value = 0.0,
                            subText = "24H"
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws a placeholder card with the same outer card and inset as the loaded coinCard row.
 */
@Composable
fun shimmerBlock(
    shimmerState: ShimmerState,
    modifier: Modifier = Modifier
) {
    ZCard(
        modifier = modifier.fillMaxWidth()
    ) {
        // The 24dp height matches the coin icon. Because shimmer is applied after padding and
        // size, it covers only the inner area and not the padding.
        Box(
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                    vertical = 12.dp
                )
                .fillMaxWidth()
                .height(24.dp)
                .shimmer(ThemeAccessors.shapes.small, shimmerState)
        )
    }
}
