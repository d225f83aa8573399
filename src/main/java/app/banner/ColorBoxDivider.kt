package app.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme2.StyleLocal
import app.coin.composition.composeValue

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

    /** draw in raw form (the colour as a packed long), for ImagePainterLambda, which passes the composer and flags by hand. */
    @JvmStatic
    @JvmName("draw")
    fun draw(modifier: Modifier?, color: Long, composer: Composer, changed: Int, defaults: Int) = composeValue(composer) {
        draw(
            if (defaults and 1 != 0) Modifier else modifier ?: Modifier,
            if (defaults and 2 != 0) StyleLocal.localStyle.current.colors.divider.color() else Color(color.toULong())
        )
    }
}
