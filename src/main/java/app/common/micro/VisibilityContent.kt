/*
 * Draws one tinted resource icon button whose click calls onDismiss.
 */
package app.common.micro

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import ui.button.ResourceIconButton

class VisibilityContent(val onDismiss: () -> Unit) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        ResourceIconButton(
            resId = 2131951921,
            onClick = onDismiss,
            paintTintCastAllImages = true
        )
    }
}
