package currency

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** A row of the percentage sheet: [startIcon], then [title] over [subtitle], in [contentColor]; bordered when [showBorder]. */
@Composable
fun titleWithSubtitle(
    title: String,
    subtitle: String,
    startIcon: ImageVector,
    showBorder: Boolean,
    contentColor: Color,
    modifier: Modifier = Modifier,
) {
    val outline = if (showBorder) Modifier.border(1.dp, contentColor.copy(alpha = 0.12f), MaterialTheme.shapes.small) else Modifier
    Row(
        modifier = modifier.fillMaxWidth().then(outline).padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(startIcon, contentDescription = null, modifier = Modifier.size(20.dp), tint = contentColor)
        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(title, color = contentColor.copy(alpha = 0.7f), style = MaterialTheme.typography.labelSmall)
            Text(subtitle, color = contentColor, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
