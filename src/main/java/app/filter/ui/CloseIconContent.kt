/*
 * Renders a close icon button that is drawn inside an AnimatedVisibilityScope, so the parent's
 * AnimatedVisibility can animate it in and out; a tap calls onClose.
 */
package app.filter.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.banner.ZIconButton
import app.icon.ColorPalette
import app.icon.Icon

class CloseIconContent(
    private val onClose: () -> Unit,
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        ZIconButton(
            Icon.Drawable(ColorPalette.close),
            onClick = onClose,
        )
    }
}
