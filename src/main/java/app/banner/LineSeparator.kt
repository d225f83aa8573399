package app.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A plain line: the caller's modifier sets its size, filled with [color]. */
@Composable
fun LineSeparator(modifier: Modifier, color: Color) {
    Box(modifier.background(color))
}
