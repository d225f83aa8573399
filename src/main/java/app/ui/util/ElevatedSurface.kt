package app.ui.util

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A see-through surface for a dialog's content: the caller's modifier gives its shape and fill, and
 * [elevated] lifts it with a shadow.
 */
@Composable
fun ElevatedSurface(elevated: Boolean, modifier: Modifier = Modifier, content: @Composable () -> Unit) =
    Surface(modifier = modifier, color = Color.Transparent, shadowElevation = if (elevated) 8.dp else 0.dp, content = content)
