/*
 * Draws a clickable button with a linear-gradient background and a row holding an optional leading
 * icon, the upper-cased title and an optional trailing icon. Colors come from one buttonColors()
 * call per composition, and its contentColor tints the icons and the text alike. The single
 * fontWeight value (a TabSize) picks the padding, the icon size and the text style, so all three
 * change together. enabled controls whether clicks are handled and is also handed to the
 * ShimmerBox that wraps the content.
 */
package app.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.icon.Icon
import app.icon.TintedIcon
import app.theme2.ThemeAccessors
import app.ui.util.thenIf
import ui.shimmer.ShimmerBox
import java.util.Locale

@Composable
fun ActionButton(
    title: String,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    fontWeight: TabSize = TabSize.Big,
    primary: Boolean = true,
    leadingIcon: Icon? = null,
    trailingIcon: Icon? = null,
    hasStroke: Boolean = false,
    width: Int = 1000,
    height: Int = 2000
) {
    val buttonColors = buttonColors()
    // The gradient follows primary, not enabled: a disabled button with primary true still gets
    // gradient, and any button with primary false gets disabledGradient.
    val colorStops = if (primary) buttonColors.gradient else buttonColors.disabledGradient
    Box(
        modifier = modifier
            .clip(ThemeAccessors.getShape().medium)
            .clickable(enabled = enabled, onClick = { onClick() })
    ) {
        ShimmerBox(
            enabled,
            Modifier
                .background(Brush.linearGradient(colorStops))
                .padding(contentPadding(fontWeight))
                .width(IntrinsicSize.Max),
            height,
            width
        ) {
            // spacedBy(8.dp) adds gaps only between children that are present, so a missing icon
            // leaves no extra gap.
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Icons have a null contentDescription, so the title text is the only label.
                leadingIcon?.let {
                    TintedIcon(
                        it,
                        Modifier.size(iconSize(fontWeight).dp),
                        contentDescription = null,
                        tint = buttonColors.contentColor
                    )
                }

                Text(
                    text = title.uppercase(Locale.ROOT),
                    modifier = Modifier.thenIf(hasStroke) { weight(1f, true) },
                    color = buttonColors.contentColor,
                    textAlign = TextAlign.Center,
                    style = textStyle(fontWeight)
                )

                trailingIcon?.let {
                    TintedIcon(
                        it,
                        Modifier.size(iconSize(fontWeight).dp),
                        contentDescription = null,
                        tint = buttonColors.contentColor
                    )
                }
            }
        }
    }
}
