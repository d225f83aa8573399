/*
 * Compose cards for an item-count row and its loading skeletons, each drawn inside ZCard.
 * Placeholders are empty Text elements given a fractional width and a shimmer modifier, so they
 * take the line height of their text style while the shimmer fills them. ItemCard and
 * ShimmerLoadingCard split a row into two equal-weight halves 12.dp apart. ItemCard nests
 * ItemCountCard, which shows a shimmer bar of its own while its count is null. Each shimmer draws
 * from a ShimmerState that the caller passes down or, where a default exists, that is remembered
 * at that call.
 */
package trade.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.ZCard
import app.icon.TintedIcon
import app.icon.Icon
import app.icons.AppIcons
import app.theme2.StyleLocal
import app.ui.util.withLabelTextStyle
import ui.shimmer.ShimmerState
import ui.shimmer.rememberShimmerState
import ui.shimmer.shimmer

/**
 * One empty body-style Text stands in for a line of content, with the shimmer covering half of the
 * card's width.
 */
@Composable
fun ShimmerBox(
    shimmerState: ShimmerState,
    modifier: Modifier = Modifier
) {
    ZCard(
        modifier = modifier.fillMaxWidth(),
        content = {
            Text(
                text = "",
                modifier = Modifier
                    .padding(12.dp)
                    .fillMaxWidth(0.5f)
                    .shimmer(StyleLocal.current.shapes.small, shimmerState),
                style = StyleLocal.current.typography.body
            )
        })
}

/**
 * A clickable card with a label on the left and, once the count is known, the count and a dropdown
 * icon on the right. The default shimmerState is remembered separately for each call, so callers
 * that want one shared state must pass it in.
 */
@Composable
fun ItemCountCard(
    count: Int?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shimmerState: ShimmerState = rememberShimmerState()
) {
    ZCard(
        onClick = onClick,
        modifier = modifier,
        content = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(2131952821),
                    style = StyleLocal.current.typography.body
                )
                // Weight 1f takes all the width left in the row, which pushes the count and icon
                // to the right edge.
                Spacer(Modifier.weight(1f))
                count?.let {
                    // The count gets an "x" suffix, so a count of 3 shows as "3x".
                    Text(
                        text = "${it}x",
                        color = StyleLocal.current.colors.content.secondary,
                        style = StyleLocal.current.typography.body
                    )
                    TintedIcon(
                        icon = Icon.Vector(AppIcons.Dropdown),
                        size = 20.dp,
                        tint = StyleLocal.current.colors.content.secondary
                    )
                } ?: Text(
                    // Shimmer placeholder while the count is not known yet
                    text = "",
                    modifier = Modifier
                        .fillMaxWidth(0.1f)
                        .shimmer(StyleLocal.current.shapes.medium, shimmerState)
                )
            }
        }
    )
}

/**
 * Two empty shimmer bars sit side by side with no spacing, at width fractions 0.4 and 0.3. Their
 * height follows the style that withLabelTextStyle returns.
 */
@Composable
fun ShimmerTextLines(
    shimmerState: ShimmerState,
    modifier: Modifier = Modifier
) {
        ZCard(
        modifier = modifier.fillMaxWidth(),
        content = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp))
            {
                Text(
                    text = "",
                    modifier = Modifier
                        .fillMaxWidth(0.4f)
                        .shimmer(StyleLocal.current.shapes.small, shimmerState),
                    style = withLabelTextStyle(StyleLocal.current.typography.body)
                )
                Text(
                    text = "",
                    modifier = Modifier
                        .fillMaxWidth(0.3f)
                        .shimmer(StyleLocal.current.shapes.small, shimmerState),
                    style = withLabelTextStyle(StyleLocal.current.typography.body)
                )
            }
        }
    )
}
/**
 * The width is shared evenly between the count card and ActionButton. The shimmerState given here
 * is what drives the count card's placeholder while count is null.
 */
@Composable
fun ItemCard(
    count: Int?,
    onDropDownClick: () -> Unit,
    onInfoClick: () -> Unit,
    modifier: Modifier = Modifier,
    shimmerState: ShimmerState = rememberShimmerState()

) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ItemCountCard(
            count = count,
            onClick = onDropDownClick,
            modifier = Modifier.weight(1f),
            shimmerState = shimmerState,
        )
        ActionButton(
            onClick = onInfoClick,
            modifier = Modifier.weight(1f),
            title = stringResource(R.string.margin_mode_isolated),
        )
    }
}

/**
 * Two equal-weight placeholders, text lines and a box, placed 12.dp apart. The same shimmerState
 * is passed to both halves.
 */
@Composable
fun ShimmerLoadingCard(
    shimmerState: ShimmerState,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        ShimmerTextLines(shimmerState, modifier = Modifier.weight(1f))
        ShimmerBox(shimmerState, modifier = Modifier.weight(1f))
    }
}
