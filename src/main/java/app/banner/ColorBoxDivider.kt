package app.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme2.StyleLocal

/** The plain colour block callers draw dividers with (ColorBox.draw(Modifier.height(1.dp)...)). */
object ColorBox {
    /** Fills the modifier's bounds with color, the divider colour by default. */
    @Composable
    fun draw(
        modifier: Modifier = Modifier,
        color: Color = StyleLocal.localStyle.current.colors.divider.color(),
    ) {
        Box(modifier.background(color))
    }
}
