/*
 * Draws a clickable card that shows a title, an info line and a tag coloured by the sign of an
 * amount, with a small action button in the bottom right corner. Colours, shape and border come
 * from StyleLocal and the theme accessors. An optional circular remote image sits before the
 * title, and an optional icon and subtitle frame the info line. A drawable fills the lower part of
 * the card behind all of this content.
 */
package app.ui.amount

import app.theme2.card
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.banner.FabIcon
import app.banner.FabSize
import app.banner.PnlStatus
import app.banner.PnlTag
import app.banner.TagStyle
import app.banner.spacerHeight
import app.icon.Icon
import app.icon.ColorPalette
import app.icon.TintedIcon
import app.theme2.StyleLocal
import app.theme2.ThemeAccessors.colors
import app.theme2.ThemeAccessors.typography
import app.ui.util.buildImageRequest
import app.ui.util.withDefaultTextStyle
import app.ui.util.withTitleTextStyle
import coil.compose.AsyncImage

/**
 * The caller's modifier is applied only to the outer Surface, so size and placement set by the
 * caller affect the whole card and not the inner rows.
 */
@Suppress("unused")
@Composable
fun showInfoCard(
    title: String,
    amount: Double,
    infoTitle: String,
    infoDesc: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: Icon? = null,
    subTitle: String? = null,
    imageUrl: String? = null,
    enabled: Boolean = false
) {
    // Passing onClick to Surface makes the entire card one click target; the one-dp border uses
    // the theme's surface border colour.
    Surface(
        onClick = onClick,
        modifier = modifier,
        color = StyleLocal.current.colors.surface.background,
        shape = StyleLocal.current.shapes.card,
        border = BorderStroke(1.dp, StyleLocal.current.colors.surface.border)
    ) {
        // Box stacks its children in order, so the Image is drawn first and the Column lies on top
        // of it.
        Box {
            Image(
                painterResource(2131230944),
                contentDescription = null,
                modifier = Modifier.align(Alignment.BottomCenter)
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp, bottom = 12.dp)
            ) {
                Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    // A null or blank imageUrl skips the avatar entirely, so the empty-string
                    // fallback below is never reached.
                    if (!imageUrl.isNullOrBlank()) {
                        AsyncImage(
                            model = LocalContext.current.buildImageRequest(imageUrl ?: ""),
                            contentDescription = null,
                            modifier = Modifier
                                .clip(CircleShape)
                                .background(StyleLocal.current.colors.accent.container)
                                .size(20.dp)
                        )
                    }

                    // The title is limited to one line and is cut off with an ellipsis when it is
                    // too long.
                    Text(
                        title,
                        style = withDefaultTextStyle(
                            textStyle = typography.body,
                        ),
                        color = colors.primary.text,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }

                // IntrinsicSize.Max makes the row as tall as its tallest child, so the icon and
                // the texts share one height.
                Row(
                    modifier = Modifier
                        .height(IntrinsicSize.Max)
                        .padding(top = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    if (icon != null) {
                        TintedIcon(
                            icon,
                            Modifier.size(12.dp),
                            contentDescription = null,
                            tint = colors.accent.icon
                        )
                    }

                    // A colon is appended to the label; for example "Fee" is shown as "Fee:".
                    Text(
                        "${infoTitle}:",
                        style = typography.caption,
                        color = colors.secondary.text
                    )

                    // weight(1f) gives the description all remaining width, so it is the text that
                    // gets ellipsized while the subtitle keeps its full width.
                    Text(
                        infoDesc,
                        modifier = Modifier.weight(1f),
                        style = withTitleTextStyle(textStyle = typography.caption),
                        color = colors.primary.text,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )

                    // The subtitle is shown only when it is not null or blank.
                    if (!subTitle.isNullOrBlank()) {
                        Text(
                            subTitle ?: "",
                            style = withTitleTextStyle(textStyle = typography.caption),
                            color = colors.primary.text
                        )
                    }
                }

                spacerHeight(12.dp)

                // The sign of the amount selects the tag status.
                PnlTag(
                    when {
                        // For example, 12.5 gives Profit and -3.0 gives Loss; 0.0, -0.0 and NaN
                        // fail both comparisons and give Neutral.
                        amount > 0.0 -> PnlStatus.Profit
                        amount < 0.0 -> PnlStatus.Loss
                        else -> PnlStatus.Neutral
                    },
                    TagStyle.Default,
                    value = amount
                )

                spacerHeight(1.dp)

                // End alignment together with the ten-dp end padding places the small action
                // button near the right edge, just under the tag.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 10.dp),
                    horizontalAlignment = Alignment.End
                ) {
                    FabIcon(Icon.Drawable(ColorPalette.action), FabSize.Small)
                }
            }
        }
    }
}
