package ui.textfield

import animation.slide.AnimatedVisibilityScope
import app.platform.compat.Color2
import app.runtime.AnimatedState
import app.runtime.Composer
import app.theme2.Style
import app.theme2.StyleLocal
import androidx.compose.material3.Text

/**
 * Draws the field label in a colour read from the animated state, so the colour follows the
 * animation on each recomposition.
 */
class LabelLambda(
    val label: String?,
    val textState: AnimatedState<Color2>
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer, i: Int) {
        val label = this.label
        // A null label shows as empty text.
        Text(
            label ?: "", null, textState.value.value, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            (composer.consume(StyleLocal.localStyle) as Style).typography.label, composer, 0, 0, 65530
        )
    }
}
