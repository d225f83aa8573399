/*
 * Shows the label text inside an AnimatedVisibilityScope, styled with the label typography and
 * emphasis text color from the current StyleLocal.localStyle composition local.
 */
package ui.textfield

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme2.StyleLocal

class AnimatedLabel(
    private val label: String
) {

    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        val style = StyleLocal.localStyle.current
        val typography = style.typography.label
        val emphasisColor = style.colors.text.emphasis
        Text(label, color = emphasisColor, style = typography)
    }
}
