/*
 * Paints a moving diagonal gradient as a shimmer background. An infinite transition produces a
 * float that serves as the gradient's end coordinate. Callers can pass one shared ShimmerState so
 * several elements animate in step. Otherwise each element composes its own transition.
 */
package ui.shimmer

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.theme2.StyleLocal

@Composable
internal fun rememberShimmerState(): ShimmerState {
    val shimmerTransition = rememberInfiniteTransition(label = "shimmer")
    // The value climbs linearly from 0 to 2000 every 800ms, then jumps back to 0.
    val shimmerAlpha = shimmerTransition.animateFloat(
        initialValue = 0f,
        targetValue = 2000f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 800, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "alpha"
    )
    // The key is the animated State object itself, so its changing value does not rebuild the
    // holder.
    return androidx.compose.runtime.remember(shimmerAlpha) { ShimmerState(shimmerAlpha) }
}

fun Modifier.shimmer(
    shape: Shape = RoundedCornerShape(0),
    state: ShimmerState? = null
): Modifier = composed {
    // composed gives each modified element its own composition, which is where the fallback state
    // is created and the theme colours are read.
    val shimmerState = state ?: rememberShimmerState()
    // Theme gradient colours followed by one extra stop
    val colors = StyleLocal.current.gradient.lightShimmer + listOf(Color.Transparent)
    // Clipping and painting with the same shape keep the gradient inside the outline. The end
    // point (v, v) in pixels stretches the gradient diagonally from the top-left corner.
    clip(shape).background(
        brush = Brush.linearGradient(
            colors = colors,
            start = Offset.Zero,
            end = Offset(shimmerState.alpha.value, shimmerState.alpha.value)
        ),
        shape = shape
    )
}
