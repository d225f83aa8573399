/*
 * Draws a tappable support card: a framed leading icon, a title and description that cut off with
 * an ellipsis, and a trailing icon, all inside ZCard, which receives onClick. In the middle Box
 * the real text column sits on top of a column of empty placeholder lines. A Box takes the size of
 * its largest child, so the card is never shorter than one title line plus two caption lines. All
 * colors and text styles come from ThemeAccessors.
 */
package app.support

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.banner.ZCard
import app.icon.ColorPalette
import app.icon.Icon
import app.icon.TintedIcon
import app.icon.toIcon
import androidx.compose.ui.graphics.Color
import app.theme2.ThemeAccessors
import app.ui.util.withTitleTextStyle

@Composable
fun SupportCard(
    icon: Icon,
    title: String,
    description: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ZCard(onClick = onClick, modifier = modifier) {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Clipping comes before the background so the fill follows the 6dp corners, and the
            // border uses the same shape so stroke and fill line up; the 8dp padding frames the
            // 20dp icon.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(6.dp))
                    .background(ThemeAccessors.colors.surface.background)
                    .border(1.dp, ThemeAccessors.colors.gradient.border, RoundedCornerShape(6.dp))
                    .padding(8.dp)
            ) {
                TintedIcon(
                    icon = icon,
                    tint = Color(ThemeAccessors.colors.icon.tint),
                    size = 20.dp
                )
            }

            // weight(1f) gives the text area all the width left after the two fixed-size icons, so
            // long text gets an ellipsis instead of pushing the trailing icon out.
            Box(modifier = Modifier.weight(1f)) {
                // CenterStart keeps the real text vertically centered at the start edge when the
                // placeholder column is the taller child.
                Column(modifier = Modifier.align(Alignment.CenterStart)) {
                    Text(
                        text = title,
                        color = ThemeAccessors.colors.textPrimary.color,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = ThemeAccessors.typography.body.withTitleTextStyle()
                    )

                    // Up to three caption lines are allowed, so a card grows from the two-line
                    // minimum to at most three caption lines before the ellipsis appears.
                    Text(
                        text = description,
                        color = ThemeAccessors.colors.textSecondary.color,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        style = ThemeAccessors.typography.caption
                    )
                }

                // Empty placeholder lines give every card the same minimum height
                Column {
                    Text(
                        text = "",
                        color = ThemeAccessors.colors.textPrimary.color,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = ThemeAccessors.typography.body.withTitleTextStyle()
                    )

                    // minLines = 2 reserves the height of two caption lines even for empty text;
                    // together with the one-line title above it, this sets the card's minimum
                    // height.
                    Text(
                        text = "",
                        color = ThemeAccessors.colors.textSecondary.color,
                        overflow = TextOverflow.Ellipsis,
                        minLines = 2,
                        style = ThemeAccessors.typography.caption
                    )
                }
            }

            // The trailing icon uses the same tint and 20dp size as the leading icon.
            TintedIcon(
                icon = ColorPalette.trailingIcon.toIcon(),
                tint = Color(ThemeAccessors.colors.icon.tint),
                size = 20.dp
            )
        }
    }
}
