/*
 * Returns a ColumnScope composable lambda that lays out a card body from an icon resource, a title
 * and a subtitle. It reads colors and typography through the theme accessors each time it
 * composes. The content sits in 12dp horizontal and 16dp vertical padding and is stacked as icon
 * tile, title, then subtitle, with fixed spacers between them.
 */
package app.coin.composition

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.banner.VerticalSpacer
import app.theme2.ThemeAccessors.getColors as themeColors
import app.theme2.ThemeAccessors.getTypography as themeTypography
import app.ui.util.emphasized

// Card body with an icon, a one-line title and a three-line subtitle.
fun LabeledCardContent(
    iconId: Int,
    title: String,
    subtitle: String,
): @Composable ColumnScope.() -> Unit = {
    Column(modifier = Modifier.padding(horizontal = 12.dp, vertical = 16.dp)) {
        // The modifier order builds the tile. Clip and background fill a 32dp square (a 16dp icon
        // plus 8dp padding on each side) in the small shape, and the 1dp border follows that same
        // shape. contentDescription is null, so accessibility services skip the icon.
        Icon(
            painter = painterResource(iconId),
            tint = themeColors().icon.secondary(),
            contentDescription = null,
            modifier =
                Modifier
                    .clip(MaterialTheme.shapes.small)
                    .background(themeColors().surface.muted())
                    .border(BorderStroke(1.dp, themeColors().border.subtle()), MaterialTheme.shapes.small)
                    .padding(8.dp)
                    .size(16.dp),
        )
        VerticalSpacer(8.dp)
        // A title longer than one line is cut off with an ellipsis.
        Text(
            text = title,
            color = themeColors().text.primary(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = themeTypography().subtitle.emphasized(),
        )
        VerticalSpacer(4.dp)
        // With minLines and maxLines both set to 3, the subtitle always takes three lines of
        // height. Shorter text is padded out to three lines, and longer text ends in an ellipsis.
        Text(
            text = subtitle,
            modifier = Modifier.fillMaxWidth(),
            color = themeColors().subtext.primary(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            minLines = 3,
            style = themeTypography().body,
        )
    }
}
