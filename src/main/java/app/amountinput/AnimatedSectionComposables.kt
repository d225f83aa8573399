/*
 * Provides one AnimatedVisibility content lambda that draws the ALargeSmall icon, tinted with the
 * current style's shape icon tint.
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
 * As an object property, the lambda is created once, so all callers share one instance; the tint
 * is read only when it runs in composition.
 */
internal object AnimatedSectionComposables {
    /** 16dp tinted icon shown as animated-visibility content. */
    val composable: @Composable AnimatedVisibilityScope.() -> Unit = {
        Icon(
            Lucide.ALargeSmall,
            ColorFilter.tint(StyleLocal.localStyle.current.shape.iconTint),
            Modifier.size(16.dp),
        )
    }
}
