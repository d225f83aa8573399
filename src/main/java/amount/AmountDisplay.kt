package amount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * An amount shown as the display settings ask: a "~" in [color] before [content] when [approximate]
 * (see app.settings.DisplaySettings); [content] is placed by [contentAlignment].
 */
@Composable
fun AmountDisplay(
    approximate: Boolean,
    color: Color,
    contentAlignment: Alignment,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Row(modifier, Arrangement.spacedBy(2.dp), Alignment.CenterVertically) {
        if (approximate) Text("~", color = color)
        Box(contentAlignment = contentAlignment) { content() }
    }
}
