/*
 * Builds a modifier chain from a ShakeState: one animated value swings between 1 and -1 and is
 * scaled into rotation, tilt, scale and offset by the config. While the config is null, the
 * modifier passes through unchanged.
 */
package app.ui.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

class ShakeModifier(private val state: ShakeState) {
    @Composable
    fun apply(modifier: Modifier): Modifier {
        val config = state._config.value ?: return modifier
        val animatable = remember { Animatable(0f) }
        // Keyed on the config, so a config with a new trigger relaunches the swing and cancels any
        // running one, while an equal config does not.
        LaunchedEffect(state._config.value) {
            // Swing between +1 and -1 for each iteration, then settle back at rest.
            for (i in 0..config.iterations) {
                // For example, iterations 5 loops i over 0..5, giving six swings (1, -1, 1, -1, 1,
                // -1) before settling at 0.
                val target = if (i % 2 == 0) 1f else -1f
                animatable.animateTo(
                    targetValue = target,
                    animationSpec = spring(stiffness = config.intensity),
                )
            }
            animatable.animateTo(0f)
        }
        val rotation = animatable.value * config.rotate
        // The rotation layer is added only when nonzero, so the default rotate of 0 skips it.
        val rotated = if (rotation != 0f) modifier.graphicsLayer(rotationZ = rotation) else modifier
        return rotated
            .graphicsLayer {
                rotationX = animatable.value * config.rotateX
                rotationY = animatable.value * config.rotateY
            }
            .scale(animatable.value * config.scaleX + 1f, animatable.value * config.scaleY + 1f)
            .offset {
                // The value is read at placement; at value 0.5 with translateX 30, the node shifts
                // 15 px right.
                IntOffset(
                    (animatable.value * config.translateX).roundToInt(),
                    (animatable.value * config.translateY).roundToInt(),
                )
            }
    }
}
