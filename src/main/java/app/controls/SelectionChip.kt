package app.controls

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.icon.Icon
import app.icon.TintedIcon
import app.theme2.StyleLocal

/**
 * A chip that is either selected or not. A tap reports the opposite of [selected]; the border and
 * text take the primary colour while selected, and [trailingIcon] follows the text.
 */
@Composable
fun SelectionChip(
    text: String,
    selected: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    trailingIcon: Icon? = null,
) {
    val style = StyleLocal.current
    val color = if (selected) style.colors.primary.main else style.colors.secondary.main
    Row(
        modifier = modifier
            .clip(style.shapes.small)
            .border(1.dp, color, style.shapes.small)
            .clickable(enabled = isEnabled) { onCheckedChange(!selected) }
            .padding(horizontal = 8.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = text, color = color, maxLines = 1, style = style.typography.label)
        trailingIcon?.let { TintedIcon(it, tint = color) }
    }
}
