/*
 * Draws loading placeholders for a card. ShimmerPlaceholder puts a header row of two shimmering
 * bars inside a ZCard, then ShimmerCardRow below them. ShimmerCardRow lays out two rows of three
 * ShimmerTextBlock cells with a divider between the rows. Each cell shimmers over a column of two
 * empty Text lines, so its height follows the text styles rather than a fixed size. Only the
 * header bars use the caller's ShimmerState. The cells get no state, so each one falls back to its
 * own rememberShimmerState().
 */
package app.report

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner.ZCard
import app.banner.ZDivider
import app.banner.spacerWidth
import app.theme2.StyleLocal
import app.theme2.text
import androidx.compose.material3.Text
import app.ui.util.withTitleTextStyle
import ui.shimmer.ShimmerState
import ui.shimmer.rememberShimmerState
import ui.shimmer.shimmer

@Composable
fun ShimmerCardRow() {
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {

        // Üst sıra
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each of the three blocks has weight(1f), so they split the width left after the two
            // 16 dp gaps equally.
            repeat(3) {
                ShimmerTextBlock(modifier = Modifier.weight(1f))
            }
        }

        // A 1 dp full-width divider separates the top row of three cells from the bottom row.
        ZDivider(modifier = Modifier.height(1.dp).fillMaxWidth())

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            repeat(3) {
                ShimmerTextBlock(modifier = Modifier.weight(1f))
            }
        }
    }
}

@Composable
fun ShimmerPlaceholder(
    shimmerState: ShimmerState,
    modifier: Modifier = Modifier
) {
    ZCard(modifier = modifier) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A Row measures children in order against the width still free. This bar takes
                // 60% of the row, and the next bar takes 60% of the remaining 40%. For a 300 dp
                // row that is 180 dp and then 72 dp.
                Text(
                    "",
                    modifier = Modifier.fillMaxWidth(0.6f).shimmer(
                        shape = StyleLocal.current.shapes.medium, state = shimmerState
                    )
                )

                Text(
                    "",
                    modifier = Modifier.fillMaxWidth(0.6f).shimmer(
                        shape = StyleLocal.current.shapes.medium, state = shimmerState
                    )
                )
            }
            spacerWidth(16.dp)
            ShimmerCardRow()
        }
    }
}

/**
 * When no state is passed, each call remembers a separate ShimmerState, so cells drawn side by
 * side do not share one.
 */
@Composable
fun ShimmerTextBlock(
    modifier: Modifier = Modifier,
    shimmerState: ShimmerState = rememberShimmerState()
) {
    // The style is read once and supplies the shimmer shape as well as the colour and typography
    // of both lines.
    val local = StyleLocal.localStyle.current

    Column(
        modifier = modifier
            .shimmer(
                shape = local.shape.text,
                state = shimmerState
            )
    ) {
        // The strings are empty, so each Text adds only the line height of its style. The shimmer
        // on the column paints the visible block.
        Text(
            "",
            color = local.colors.text.primary(),
            style = local.typography.body
        )

        // The second line's height comes from withTitleTextStyle applied to the body style, which
        // makes the block two lines tall.
        Text(
            "",
            style = withTitleTextStyle(local.typography.body)
        )
    }
}
