/*
 * Lays out an onboarding block: a row holding a rounded, secondary-colored Surface that wraps
 * whatever TitleContent draws for imageUrl, followed by the description in HtmlText. When visible
 * is true, the ic_swipe_down icon sits above the row. Shape, colors and typography are read from
 * StyleLocal and ThemeColors during composition.
 */
package app.ui.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.R
import app.icon.Icon
import app.icon.TintedIcon
import app.referral.ui.HtmlText
import app.theme.ThemeColors
import app.theme2.StyleLocal

@Composable
fun ImageWithDescription(
    description: String,
    imageUrl: String,
    visible: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // When visible is false the icon is left out of composition rather than hidden, so the Row
        // moves to the top and the Column's 2dp gap, which only goes between children, disappears.
        if (visible)
            TintedIcon(
                Icon.Drawable(R.drawable.ic_swipe_down),
                modifier = Modifier.padding(start = 28.dp),
                tint = ThemeColors.paletteWrapper.current.brightBlue
            )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The zero padding keeps the Surface sized to its content, so only its shape and
            // background color frame TitleContent; the Row's 12dp gap separates it from the
            // description.
            Surface(
                modifier = Modifier.padding(horizontal = 0.dp, vertical = 0.dp),
                shape = StyleLocal.localStyle.current.shapes.medium,
                color = StyleLocal.localStyle.current.colors.surface.secondary
            ) {
                TitleContent(imageUrl)
            }
            HtmlText(
                description,
                color = StyleLocal.localStyle.current.colors.text.primary,
                style = StyleLocal.localStyle.current.typography.body
            )
        }
    }
}
