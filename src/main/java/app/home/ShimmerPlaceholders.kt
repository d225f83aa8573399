/*
 * Draws a loading placeholder card: a circle on the left, a title bar and a short row of label
 * bars beside it, and an optional tall block below. Each piece is painted by the shimmer modifier,
 * and all of them read the same ShimmerState. ShimmerBox places one ShimmerContainer in a padded
 * LazyColumn, and ShimmerContainer builds the card inside ZCard.
 */
package app.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner.ShimmerLabel
import app.banner.ZCard
import app.theme.ThemeColors
import ui.shimmer.ShimmerState
import ui.shimmer.shimmer

/**
 * The LazyColumn holds a single item, so the 16 dp spacedBy only matters if more items are added.
 * The content padding gives 16 dp on every side.
 */
@Composable
fun ShimmerBox(shimmerState: ShimmerState, modifier: Modifier = Modifier) {
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(
            start = 16.dp,
            top = 16.dp,
            end = 16.dp,
            bottom = 16.dp
        ),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        item { ShimmerContainer(shimmerState = shimmerState) }
    }
}

/**
 * When showRating is false, the 200 dp block at the bottom is dropped and only the header row
 * remains.
 */
@Composable
fun ShimmerContainer(
    shimmerState: ShimmerState,
    modifier: Modifier = Modifier,
    showRating: Boolean = true
) {
    ZCard(modifier = modifier) {
        // Theme values are read once at the top of the card scope and reused by the nested rows
        // and by the bottom block.
        val titleStyle = MaterialTheme.typography.titleSmall
        val labelStyle = MaterialTheme.typography.labelMedium
        val extraSmallShape = MaterialTheme.shapes.extraSmall
        val titleColor = ThemeColors.paletteWrapper.current.darkBlue
        val labelColor = ThemeColors.paletteWrapper.current.secondaryGrey
        val smallShape = MaterialTheme.shapes.small
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(12.dp),
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A 72 dp circle, separated from the text column by the row's 20 dp spacing.
                Box(
                    modifier = Modifier.size(72.dp).shimmer(CircleShape, shimmerState)
                )

                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // An empty Text still takes the line height of titleStyle, which gives the
                    // shimmer a one-line bar 60 percent as wide as the space it is offered.
                    Text(
                        text = "",
                        modifier = Modifier.fillMaxWidth(fraction = 0.6f).shimmer(extraSmallShape, shimmerState),
                        color = titleColor,
                        style = titleStyle
                    )
                    // IntrinsicSize.Min sets the row height to the largest minimum intrinsic
                    // height among its children. fillMaxHeight in the children then stretches them
                    // to that shared height.
                    Row(
                        modifier = Modifier.height(IntrinsicSize.Min),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The label bar takes 20 percent of the width offered by this Row.
                        ShimmerLabel(
                            modifier = Modifier.fillMaxWidth(fraction = 0.2f),
                            shimmerState = shimmerState
                        )
                        // The box is 12 dp square. Because width(1.dp) comes before fillMaxSize,
                        // the divider stays 1 dp wide and only fills the 12 dp height.
                        Box(
                            modifier = Modifier.size(12.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // Thin vertical divider centred in the box
                            Spacer(
                                modifier = Modifier
                                    .align(Alignment.Center)
                                    .shimmer(smallShape, shimmerState)
                                    .width(1.dp)
                                    .fillMaxSize()
                            )
                        }
                        // fillMaxHeight stretches this bar to the row height fixed by
                        // IntrinsicSize.Min, and its width is 30 percent of the space offered.
                        Text(
                            text = "",
                            modifier = Modifier.fillMaxHeight().fillMaxWidth(fraction = 0.3f)
                                .shimmer(extraSmallShape, shimmerState),
                            color = labelColor,
                            style = labelStyle
                        )
                    }
                }
            }
        }

        if (showRating) {
            // Padding is applied before fillMaxWidth, so the block is the card width minus 12 dp
            // on each side, 200 dp tall, with 12 dp of space below it.
            Box(
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .padding(bottom = 12.dp)
                    .fillMaxWidth()
                    .height(200.dp)
                    .shimmer(smallShape, shimmerState)
            )
        }
    }
}
