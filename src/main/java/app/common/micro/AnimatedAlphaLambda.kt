/*
 * A graphics-layer block that, only when enabled, shifts the layer horizontally by the
 * animatable's current value. When disabled, it leaves the layer untouched.
 */
package app.common.micro

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope

internal class AnimatedAlphaLambda(
    val enabled: Boolean,
    val alphaAnim: Animatable<Float, AnimationVector1D>
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayerScope: GraphicsLayerScope) {
        if (this.enabled) graphicsLayerScope.translationX = alphaAnim.value
    }
}
