/*
 * Renders a text label above caller-supplied content in a column, with the label colored and
 * styled from the theme style read from localStyle.
 */
package app.sheet

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.StyleLocal.localStyle

@Composable
fun AnimatedVisibilityScope.LabelledContent(
    label: String,
    content: @Composable () -> Unit,
) {
    val style = localStyle.current

    // The 12.dp spacing separates the label from whatever content() emits, and the content's own
    // children stack inside this column.
    Column(modifier = Modifier, verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(
            modifier = Modifier,
            text = label,
            color = style.colors.heading.primary,
            style = style.typography.label
        )
        content()
    }
}
