package timeline

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.ThemeAccessors

/** The date labels under a chart, spread evenly from its first to its last point. */
@Composable
fun TimeAxisLabels(labels: List<String>, modifier: Modifier = Modifier) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.SpaceBetween) {
        labels.forEach { label ->
            Text(
                text = label,
                color = ThemeAccessors.colors.text.secondary,
                style = ThemeAccessors.typography.caption,
            )
        }
    }
}
