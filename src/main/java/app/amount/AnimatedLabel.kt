/*
 * Draws a fixed label as hint-coloured body text within an animated-visibility scope, styled from
 * the current local style.
 */
package app.amount

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class AnimatedLabel(private val label: String) {
    @Composable
    operator fun androidx.compose.animation.AnimatedVisibilityScope.invoke() {
        val style = app.theme2.StyleLocal.localStyle.current
        Text(label, color = style.colors.hint.base(), style = style.typography.body)
    }
}
