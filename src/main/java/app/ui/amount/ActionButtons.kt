/*
 * Draws a clickable, content-free Material 3 surface using the theme's small shape, an 8 dp shadow
 * and a 1 dp horizontal gradient border.
 */
package app.ui.amount

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import app.theme2.GradientColorLists

@Composable
fun TextActionButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // No size is set here, so the caller's modifier alone sizes the button.
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = MaterialTheme.shapes.small,
        shadowElevation = 8.dp,
        border = BorderStroke(1.dp, Brush.horizontalGradient(GradientColorLists.primaryColors)),
        content = {},
    )
}
