/*
 * Drives a snapping fling in two phases, an approach and then a final snap. The approach distance
 * from layoutInfo takes the velocity's sign and is passed to tryApproach. calculateEnd then turns
 * the approach result into the snap target, which a spring animation with springSpec reaches. One
 * shared float holds the distance still left, and after every step onDelta gets that remaining
 * amount, not the raw delta.
 */
package app.ui.snapping

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.copy
import androidx.compose.foundation.gestures.ScrollScope
import kotlin.jvm.internal.Ref
import kotlin.math.absoluteValue
import kotlin.math.sign

suspend fun SnapFlingBehavior.FlingResultScope(
    scope: ScrollScope,
    onDelta: (Float) -> Unit,
    initialVelocity: Float
): AnimatedValue<Float, AnimationVector1D> {
    // Holds a signed distance, not a velocity, and is changed by both animation callbacks.
    val velocityRef = Ref.FloatRef()
    with(this.layoutInfo) {
        val proposedInitialSnapValue = calculateApproach(initialVelocity).absoluteValue
        // Example: velocity -2000 and an approach of 300 give -300; with zero velocity the sign is
        // 0, so the value is 0.
        velocityRef.element = initialVelocity.sign * proposedInitialSnapValue
        onDelta.invoke(velocityRef.element)

    }
    val initialApproachResult =
        this.tryApproach(scope, velocityRef.element, initialVelocity) { delta ->
            velocityRef.element -= delta
            onDelta(velocityRef.element)
        }
    val finalSnapValue = with(this.layoutInfo) {
        // The snap target replaces the remaining amount, so the spring phase counts down from that
        // target.
        calculateEnd(initialApproachResult.value).also { velocityRef.element = it }
    }
    // The value is reset to 0f so the spring measures its travel from zero.
    val finalOffsetAnimationState = initialApproachResult.copy(value = 0f)
    return animateWithSpring(
        scope,
        finalSnapValue,
        finalSnapValue,
        finalOffsetAnimationState,
        this.springSpec
    ) { delta ->
        velocityRef.element -= delta
        onDelta(velocityRef.element)
    }
}
