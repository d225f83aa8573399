/*
 * Shows a card with an icon, a title and a description, plus a shimmering placeholder card laid
 * out the same way. Both put their content in a padded, horizontally spaced Row whose height comes
 * from its intrinsic minimum, wrapped in ZCard. InfoCard reserves room for one title line and two
 * description lines with an invisible copy, so cards keep a steady height. ShimmerCard uses the
 * same paddings, spacing, text styles and line counts, driven by a caller-supplied ShimmerState.
 */
package app.status.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import app.banner.ZCard
import app.icon.Icon
import app.theme2.text
import beldenor.IconBanner
import app.theme2.StyleLocal
import app.ui.util.withDefaultTextStyle
import ui.shimmer.ShimmerState
import ui.shimmer.shimmer

/**
 * The card is never shorter than one title line plus two description lines, and longer text makes
 * it taller.
 */
@Composable
fun InfoCard(icon: Icon, title: String, description: String, modifier: Modifier = Modifier) {
    ZCard(modifier = modifier) {
        // IntrinsicSize.Min sizes the row to its content, so the icon's fillMaxHeight stretches to
        // the text block's height instead of all the available height.
        Row(
            modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min).padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon fills the row's height, so it matches the reserved text height and stays
            // centred beside it.
            IconBanner.drawIcon(
                icon = icon,
                size = 24f,
                modifier = Modifier.fillMaxHeight(),
                padding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
            )
            // Both columns are stacked in this Box, which takes the larger of their sizes.
            Box {
                // Invisible column that reserves the height of one title line and two description lines
                Column(
                    modifier = Modifier.alpha(0f),
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // An empty string still measures one line in the title style, which reserves
                    // the title's height.
                    Text(
                        text = "",
                        style = StyleLocal.localStyle.current.typography.title.withDefaultTextStyle(),
                    )
                    // The newline and minLines = 2 both give two lines of description height, even
                    // when the real description has one line.
                    Text(
                        text = "\n",
                        minLines = 2,
                        style = StyleLocal.localStyle.current.typography.description.withDefaultTextStyle(),
                    )
                }
                // Centring the visible text vertically keeps a short title and description in the
                // middle of the reserved space.
                Column(
                    modifier = Modifier.align(Alignment.CenterStart),
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = title,
                        color = StyleLocal.localStyle.current.colors.title.color,
                        style = StyleLocal.localStyle.current.typography.title.withDefaultTextStyle(),
                    )
                    Text(
                        text = description,
                        color = StyleLocal.localStyle.current.colors.text.secondary,
                        style = StyleLocal.localStyle.current.typography.description.withDefaultTextStyle(),
                    )
                }
            }
        }
    }
}

/**
 * Placeholder for InfoCard while content loads. Every shimmer block shares the caller's
 * ShimmerState, so all of them animate together.
 */
@Composable
fun ShimmerCard(shimmerState: ShimmerState, modifier: Modifier = Modifier) {
    ZCard(modifier = modifier) {
        Row(
            modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min).padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A fixed 48dp block with 6dp rounded corners stands in for the icon.
            Box(
                modifier =
                    Modifier.size(48.dp)
                        .fillMaxHeight()
                        .shimmer(
                            shape = RoundedCornerShape(6.dp),
                            state = shimmerState,
                        )
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The empty text gives a bar one title line tall, and fillMaxWidth(0.6f) limits it
                // to 60% of the column width.
                Text(
                    text = "",
                    modifier =
                        Modifier.shimmer(
                            shape = StyleLocal.localStyle.current.shapes.text,
                            state = shimmerState,
                        ).fillMaxWidth(0.6f),
                    style = StyleLocal.localStyle.current.typography.title.withDefaultTextStyle(),
                )
                // The newline and minLines = 2 make this bar two description lines tall, at 70%
                // width, so it reads as the description under a shorter title.
                Text(
                    text = "\n",
                    modifier =
                        Modifier.shimmer(
                            shape = StyleLocal.localStyle.current.shapes.text,
                            state = shimmerState,
                        ).fillMaxWidth(0.7f),
                    minLines = 2,
                    style = StyleLocal.localStyle.current.typography.description.withDefaultTextStyle(),
                )
            }
        }
    }
}
