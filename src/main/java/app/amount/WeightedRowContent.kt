/*
 * Draws a clickable row with a single-line label taking the free width and a trailing arrow icon,
 * coloured from the current local style. The enabled flag only picks the arrow direction, up when
 * true and down when false; it does not disable the click.
 */
package app.amount

import androidx.compose.foundation.clickable
import androidx.compose.material.icons.outlined.KeyboardArrowUp
import androidx.compose.material.icons.outlined.KeyboardArrowDown
import androidx.compose.material.icons.Icons
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.util.withDefaultTextStyle

class WeightedRowContent(private val modifier: Modifier, private val onClick: () -> Unit, private val label: String, private val enabled: Boolean) {
    @Composable
    operator fun invoke() {
        val style = app.theme2.StyleLocal.localStyle.current
        // Clickable comes before padding, so the padded area is part of the touch target;
        // IntrinsicSize.Max sizes the row to its tallest child's intrinsic height.
        Row(
            modifier = modifier
                .clickable(onClick = onClick)
                .padding(
                    horizontal = 16.dp,
                    vertical = 12.dp
                )
                .height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 lets the label fill the width left after the icon and the 8 dp gap,
            // ellipsizing on overflow.
            Text(
                text = label,
                modifier = Modifier.weight(1f),
                color = style.colors.label.base(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = withDefaultTextStyle(style.typography.label)
            )

            Icon(
                imageVector = if (enabled) Icons.Outlined.KeyboardArrowUp else Icons.Outlined.KeyboardArrowDown,
                contentDescription = null,
                tint = style.colors.icon.subtle()
            )
        }
    }
}
