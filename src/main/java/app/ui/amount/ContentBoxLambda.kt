package app.ui.amount

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.runtime.interleaveBits

/**
 * Restart lambda that re-invokes [AnimatedAmount] with the captured arguments.
 */
class ContentBoxLambda(
    val enabled: Boolean,
    val modifier: Modifier,
    val weight: Float,
    val color: Color,
    val alignment: Alignment,
    val content: Function2<Composer, Int, Unit>,
    val changedFlags: Int,
    val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Only changedFlags goes through interleaveBits with bit 0 set; defaultFlags is passed on
     * unchanged.
     */
    override fun invoke(composer: Composer, changed: Int) {
        AnimatedAmount(enabled, modifier, weight, color, alignment, content, composer, interleaveBits(changedFlags or 0b1), defaultFlags)
    }
}
