package app.ui.amount

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable
import app.coin.composition.composeValue

/**
 * Restart lambda that re-invokes [AnimatedAmount] with the captured arguments.
 */
class ContentBoxLambda(
    val enabled: Boolean,
    val modifier: Modifier,
    val weight: Float,
    val color: Color,
    val alignment: Alignment,
    val content: @Composable () -> Unit,
    val changedFlags: Int,
    val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming changed value is not used; composeValue runs the call in the composer.
     */
    override fun invoke(composer: Composer, changed: Int) = composeValue(composer) {
        AnimatedAmount(enabled, modifier, weight, color, alignment, content)
    }
}
