/*
 * Draws the label in the theme's label typography, colored by textState; a null label shows as
 * empty text.
 */
package ui.textfield

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import app.theme2.Style
import app.theme2.StyleLocal
import androidx.compose.material3.Text

class LabelLambda(
    val label: String?,
    val textState: State<Color>
) {

    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        val label = this.label
        Text(
            label ?: "", color = textState.value,
            style = StyleLocal.localStyle.current.typography.label
        )
    }
}
