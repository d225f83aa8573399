/*
 * Runs the wiggle for WiggleHolder, swinging the rotation to 10, then -10, then 0 on the caller's
 * scope.
 */
package app.common.micro

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Starts one wiggle when the trigger is set, then clears the trigger.
internal suspend fun WiggleHolderEffect(
    rotation: Animatable<Float, AnimationVector1D>,
    scope: CoroutineScope,
    rotationTrigger: MutableState<Boolean>
) {
    if (rotationTrigger.value) {
        // Launched on the outer scope, so the swing keeps running when clearing the trigger
        // restarts this effect.
        scope.launch {
            rotation.animateTo(
                targetValue = 10f,
                animationSpec = wiggleLocal
            )
            rotation.animateTo(
                targetValue = -10f,
                animationSpec = wiggleLocal
            )
            rotation.animateTo(
                targetValue = 0f,
                animationSpec = wiggleLocal
            )
        }
        // Runs right after launch, without waiting for the swing to finish.
        rotationTrigger.value = false
    }
}
