/*
 * Suspends while animating the value back to 0 with the wiggleLocal spec.
 */
package app.common.micro

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

class WiggleAnimationJob(val animatable: Animatable<Float, AnimationVector1D>) {

    suspend fun run() {
        animatable.animateTo(0f, wiggleLocal)
    }
}
