package designsystem

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.StyleLocal

/** A box filled with the theme's divider colour; the modifier gives its size (e.g. a 1dp separator). */
@Composable
fun fillBox(modifier: Modifier = Modifier) {
    Box(modifier.background(StyleLocal.current.colors.divider.primary))
}
