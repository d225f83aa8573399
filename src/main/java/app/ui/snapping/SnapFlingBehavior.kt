package app.ui.snapping

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.calculateTargetValue
import androidx.compose.foundation.gestures.ScrollScope
import kotlin.math.absoluteValue

/** Where a snapping list may come to rest: the offsets a fling approaches and then settles on. */
interface SnapLayoutInfo {
    /** The offset the approach phase of a fling with initialVelocity should travel. */
    fun calculateApproach(initialVelocity: Float): Float

    /** The snap offset left to settle on once the approach ended at approachValue. */
    fun calculateEnd(approachValue: Float): Float
}

/**
 * The snapping fling's pieces (see FlingResultScope): the layout's snap offsets, the decay used
 * for a fast approach, the animation used for a slow one and the spring of the final snap.
 */
class SnapFlingBehavior(
    val layoutInfo: SnapLayoutInfo,
    val decaySpec: DecayAnimationSpec<Float>,
    val lowVelocitySpec: AnimationSpec<Float>,
    val springSpec: AnimationSpec<Float>,
) {
    /**
     * Runs the approach towards offset: a decay (DecayFlingAnimator) when the velocity carries at
     * least that far, else an animation to the offset (SpringFlingAnimator). With no offset or no
     * velocity nothing runs. Returns the state the approach ended in.
     */
    suspend fun tryApproach(
        scope: ScrollScope,
        offset: Float,
        velocity: Float,
        onDelta: (Float) -> Unit
    ): AnimationState<Float, AnimationVector1D> {
        if (offset.absoluteValue == 0f || velocity.absoluteValue == 0f) {
            return AnimationState(offset, velocity)
        }
        val decayReach = decaySpec.calculateTargetValue(0f, velocity).absoluteValue
        val animator: FlingAnimator<Float, AnimationVector1D> =
            if (decayReach >= offset.absoluteValue) DecayFlingAnimator(decaySpec) else SpringFlingAnimator(lowVelocitySpec)
        return animator.animate(scope, offset, velocity, onDelta).animationState
    }
}
