/*
 * Animates the value to 0 over 800 ms, starting after index × 100 ms. Index 2 waits 200 ms.
 */
package app.common.micro

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun coinAnimationCoroutine(alphaAnimation: Animatable<Float, AnimationVector1D>, index: Int) {
    alphaAnimation.animateTo(0f, animationSpec = tween(800, delayMillis = index * 100))
}
