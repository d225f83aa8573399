/*
 * Runs a fling as a decay animation: a fresh state starts at zero with the fling velocity and
 * goes, with the decay spec, to animateWithDecay.
 */
package app.ui.snapping

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.foundation.gestures.ScrollScope

class DecayFlingAnimator(
    val decaySpec: DecayAnimationSpec<Float>
) : FlingAnimator<Float, AnimationVector1D> {
    override suspend fun animate(
        scope: ScrollScope,
        initialValue: Float,
        velocity: Float,
        onDelta: (Float) -> Unit
    ): AnimatedValue<Float, AnimationVector1D> {
        // The state's value starts at 0f rather than at initialValue, which is passed separately;
        // onDelta goes through unchanged.
        return animateWithDecay(
            scope,
            initialValue,
            AnimationState(initialValue = 0f, initialVelocity = velocity),
            decaySpec,
            onDelta
        )
    }
}
