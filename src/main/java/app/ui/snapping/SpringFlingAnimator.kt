/*
 * Runs a fling as a spring animation with the given spec. It starts a fresh state at zero with the
 * fling velocity and aims at the initial distance, signed by the velocity.
 */
package app.ui.snapping

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.ScrollScope
import kotlin.math.abs
import kotlin.math.sign

class SpringFlingAnimator(
    val springSpec: AnimationSpec<Float>
) : FlingAnimator<Float, AnimationVector1D> {
    override suspend fun animate(
        scope: ScrollScope,
        initialValue: Float,
        velocity: Float,
        onDelta: (Float) -> Unit
    ): AnimatedValue<Float, AnimationVector1D> {
        val animationState = AnimationState(initialValue = 0f, initialVelocity = velocity)
        // The target is abs(initialValue) with the velocity's sign: initialValue -120 and velocity
        // 800 give 120, and zero velocity gives a target of 0.
        return animateWithSpring(
            scope,
            velocity.sign * abs(initialValue),
            initialValue,
            animationState,
            springSpec,
            onDelta
        )
    }

}
