package app.ui.snapping

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.copy
import androidx.compose.foundation.gestures.ScrollScope
import kotlin.math.abs

/**
 * Decays from animationState in the scroll scope until targetOffset is travelled, and scrolls by
 * each step, handing what the scroll took to onDelta. It stops early when the scroll takes less
 * than the step (an edge was reached). The result holds the distance still left to targetOffset.
 */
internal suspend fun animateWithDecay(
    scope: ScrollScope,
    targetOffset: Float,
    animationState: AnimationState<Float, AnimationVector1D>,
    decaySpec: DecayAnimationSpec<Float>,
    onDelta: (Float) -> Unit
): AnimatedValue<Float, AnimationVector1D> {
    var previousValue = 0f

    fun AnimationScope<Float, AnimationVector1D>.consumeDelta(delta: Float) {
        val consumed = scope.scrollBy(delta)
        onDelta(consumed)
        if (abs(delta - consumed) > 0.5f) cancelAnimation()
    }

    animationState.animateDecay(decaySpec, sequentialAnimation = animationState.velocity != 0f) {
        if (abs(value) >= abs(targetOffset)) {
            // Past the target: scroll only up to it and stop there.
            val finalValue = value.coerceToTarget(targetOffset)
            consumeDelta(finalValue - previousValue)
            cancelAnimation()
            previousValue = finalValue
        } else {
            consumeDelta(value - previousValue)
            previousValue = value
        }
    }
    return AnimatedValue(targetOffset - previousValue, animationState)
}

/**
 * Animates animationState towards targetOffset with animationSpec in the scroll scope, scrolling
 * by each step and handing what the scroll took to onDelta. The travel never goes past
 * cancelOffset: reaching it, or a scroll that takes less than the step, stops the animation. The
 * result holds the distance left to cancelOffset, with the velocity clamped so that it does not go
 * beyond the starting velocity on the starting velocity's side.
 */
internal suspend fun animateWithSpring(
    scope: ScrollScope,
    targetOffset: Float,
    cancelOffset: Float,
    animationState: AnimationState<Float, AnimationVector1D>,
    animationSpec: AnimationSpec<Float>,
    onDelta: (Float) -> Unit
): AnimatedValue<Float, AnimationVector1D> {
    var consumedUpToNow = 0f
    val initialVelocity = animationState.velocity
    animationState.animateTo(
        targetOffset,
        animationSpec = animationSpec,
        sequentialAnimation = animationState.velocity != 0f
    ) {
        val realValue = value.coerceToTarget(cancelOffset)
        val delta = realValue - consumedUpToNow
        val consumed = scope.scrollBy(delta)
        onDelta(consumed)
        if (abs(delta - consumed) > 0.5f || realValue != value) cancelAnimation()
        consumedUpToNow += consumed
    }
    val finalVelocity = animationState.velocity.coerceToTarget(initialVelocity)
    return AnimatedValue(cancelOffset - consumedUpToNow, animationState.copy(velocity = finalVelocity))
}

// Clamps towards target's side: at most target when it is positive, at least target when negative.
private fun Float.coerceToTarget(target: Float): Float =
    if (target == 0f) 0f else if (target > 0) coerceAtMost(target) else coerceAtLeast(target)
