/*
 * Holds one shared content lambda that draws the ALargeSmall icon, tinted from the current style's
 * shape icon tint.
 */
package app.amountinput

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import app.icon.ALargeSmall
import app.icon.Icon
import app.icon.Lucide
import app.theme2.StyleLocal

/**
 * Content for an [androidx.compose.animation.AnimatedVisibility] block:
 * a 16dp tinted icon.
 */
internal object TypeSelectorComposables {

    /**
     * The AnimatedVisibilityScope receiver lets this be passed directly as animated-visibility
     * content, and the tint is looked up on each composition.
     */
    val composable: @Composable AnimatedVisibilityScope.() -> Unit = {
        Icon(
            Lucide.ALargeSmall,
            ColorFilter.tint(StyleLocal.localStyle.current.shape.iconTint),
            Modifier.size(16.dp),
        )
    }
}
