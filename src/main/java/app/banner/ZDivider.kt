package app.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme2.StyleLocal

/** A line in the style's divider colour; callers give its size through modifier. */
@Composable
fun ZDivider(modifier: Modifier = Modifier, color: Color = StyleLocal.current.colors.line.divider) {
    Spacer(modifier.background(color))
}
