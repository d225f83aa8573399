/*
 * Wraps the bottom action in AnimatedCard. Each invoke builds a fresh BottomButtonLambda from the
 * held marker, onClick, enabled and shimmerState, and hands it through y0.b_2.b as the card's
 * content.
 */
package app.ui.dialog

import androidx.compose.runtime.Composer
import T.v_2
import app.ui.animation.AnimatedCard
import ui.shimmer.ShimmerState
import ui2.Marker
import kotlin.Unit
import kotlin.jvm.functions.Function3

internal class AnimatedButtonLambda(
    private val marker: Marker,
    private val onClick: () -> Unit,
    private val enabled: Boolean,
    private val shimmerState: ShimmerState
) : Function3<v_2, Composer, Int, Unit> {
    override fun invoke(scope: v_2, composer: Composer, index: Int) {
        // The fields are read into locals, and those locals are what the new BottomButtonLambda
        // captures.
        val enabledValue = enabled
        val shimmerStateValue = shimmerState
        val markerValue = marker
        val onClickValue = onClick
        AnimatedCard(
            null,
            false,
            0.0f,
            0.0f,
            null,
            null,
            y0.b_2.b(
                composer,
                -935979179,
                BottomButtonLambda(markerValue, onClickValue, enabledValue, shimmerStateValue)
            ),
            composer,
            0x180000,
            63
        )
    }
}
