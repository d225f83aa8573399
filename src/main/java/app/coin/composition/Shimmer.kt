/*
 * Draws a log entry card and a matching loading skeleton. LogCard puts a text column on the left
 * and, on the right, a reward meter with the tag banner laid over its bottom edge. One index
 * drives both the entry type word in the sentence and how full the meter is. ShimmerPlaceholder
 * repeats the card, row, column and weights with empty shimmering shapes. It passes a single
 * ShimmerState to every shimmering element, so they all read the same state.
 */
package app.coin.composition

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.banner.ShimmerTypedBanner
import app.banner.StatusColor
import app.banner.TypedBanner
import app.banner.ZCard
import app.banner.spacerHeight
import app.theme.LocalTheme
import app.theme2.ThemeAccessors
import app.ui.util.withDefaultTextStyle
import ui.shimmer.ShimmerState
import ui.shimmer.shimmer

@Composable
fun LogCard(index: Int, tag: String, message: String, modifier: Modifier = Modifier) {
    ZCard(modifier = modifier, shape = MaterialTheme.shapes.medium) {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 here against 1.1 for the meter box splits the width left after the 16dp gap
            // about 48 to 52.
            Column(
                modifier = Modifier.weight(1f).padding(vertical = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Icon badge: a 16dp icon with 8dp padding on each side gives a 32dp box, clipped
                // and bordered with a small shape.
                Box(
                    modifier = Modifier
                        .clip(ThemeAccessors.shapes.small)
                        .background(ThemeAccessors.colors.background.muted())
                        .border(1.dp, ThemeAccessors.colors.border.subtle(), MaterialTheme.shapes.small)
                        .padding(8.dp)
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.coin),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = ThemeAccessors.colors.icon.accent()
                    )
                }
                spacerHeight(12f)
                Text(
                    text = stringResource(R.string.logs_action_log),
                    color = ThemeAccessors.colors.textPrimary.base(),
                    style = ThemeAccessors.typography.subtitle.withDefaultTextStyle()
                )
                spacerHeight(4f)
                Text(
                    text = buildAnnotatedString {
                        // The index is one-based. Index 1 takes the first array item. Index 0, a
                        // negative index or one past the array's end gives an empty word instead
                        // of throwing.
                        append(stringArrayResource(R.array.entry_types).getOrNull(index - 1) ?: "")
                        append(" ")
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(stringResource(R.string.message_the))
                        }
                        append(" ")
                        append(stringResource(R.string.logs_object_reward_logs))
                    },
                    color = ThemeAccessors.colors.textSecondary.base(),
                    style = ThemeAccessors.typography.body
                )
            }
            Box(modifier = Modifier.weight(1.1f).height(140.dp)) {
                // Worked values: index 1 gives 8, index 3 gives 40 and index 6 gives 88, while
                // index 0 or 7 gives 0. The offscreen compositing strategy renders the meter into
                // its own layer first, so any blending inside it acts on that layer alone and not
                // on the card behind it.
                RewardMeter(
                    // Entry types 1 to 6 fill the meter in steps of 16, anything else leaves it empty
                    if (index in 1..6) (index - 1) * 16 + 8 else 0,
                    12f,
                    4f,
                    Modifier.graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }.fillMaxSize()
                )
                // Declared after the meter, so the Box draws the banner on top of it, pinned to
                // the bottom centre of the 140dp area.
                TypedBanner(
                    text = tag,
                    status = StatusColor.Gray,
                    modifier = Modifier.align(Alignment.BottomCenter)
                )
            }
        }
    }
}

@Composable
fun ShimmerPlaceholder(
    shimmerState: ShimmerState, modifier: Modifier = Modifier
) {
    // Reuses LogCard's card shape, row spacing and column weights so the skeleton takes up a
    // similar footprint. Here the vertical padding sits on the row instead of the column.
    ZCard(modifier = modifier, shape = MaterialTheme.shapes.medium) {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Column(modifier = Modifier.weight(1f)) {
                // An empty Box with 20dp padding on every side measures 40dp square and stands in
                // for the icon badge.
                Box(
                    modifier = Modifier
                        .shimmer(MaterialTheme.shapes.medium, shimmerState)
                        .padding(20.dp)
                )
                spacerHeight(12f)
                // Empty text still measures one line of the subtitle style, which gives the bar
                // its height, while the 0.5 width fraction sets its length.
                Text(
                    text = "",
                    modifier = Modifier
                        .fillMaxWidth(0.5f)
                        .shimmer(MaterialTheme.shapes.small, shimmerState),
                    color = LocalTheme.current.colors.textPrimary.base(),
                    style = LocalTheme.current.typography.subtitle.withDefaultTextStyle()
                )
                spacerHeight(4f)
                // minLines = 3 reserves three lines of body text height, so this bar is three
                // lines tall even though its text is empty.
                Text(
                    text = "",
                    modifier = Modifier
                        .fillMaxWidth(0.8f)
                        .shimmer(MaterialTheme.shapes.small, shimmerState),
                    color = LocalTheme.current.colors.textSecondary.base(),
                    minLines = 3,
                    style = LocalTheme.current.typography.body
                )
            }
            // Unlike LogCard's 140dp box this one has no fixed height, so its size comes from the
            // meter and banner inside it.
            Box(modifier = Modifier.weight(1.1f)) {
                ShimmerRewardMeter(
                    12f,
                    4f,
                    shimmerState,
                    Modifier.graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
                )
                ShimmerTypedBanner(
                    modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth(0.5f),
                    shimmerState = shimmerState
                )
            }
        }
    }
}
