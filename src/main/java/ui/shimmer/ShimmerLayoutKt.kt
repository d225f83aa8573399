/*
 * Draws a placeholder shimmer: a translucent white bar that sweeps horizontally behind arbitrary
 * content. ShimmerBox measures itself through onSizeChanged and stores the size in state. That
 * size sets the sweep's end point and the bar's width, while an infinite transition drives the
 * horizontal offset. Hiding the effect zeroes the bar's alpha and drops its translation, but the
 * content is always composed.
 */
package ui.shimmer

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.ui.util.thenIf

@Composable
fun ShimmerLine(
    width: Dp,
    height: Dp,
    modifier: Modifier = Modifier
) {
    // The canvas is twice the requested height, but the rectangle below fills only its top half.
    val baseModifier = modifier
        .width(width)
        .height(height * 2)

    Canvas(modifier = baseModifier) {
        // Inside the draw scope, size is the canvas size in pixels, so the bar spans the full
        // canvas width.
        drawRect(
            color = Color.White.copy(alpha = 0.3f),
            size = Size(size.width, height.toPx())
        )
    }
}

/**
 * Draws [content] with a sweeping shimmer line behind it.
 * [lineCount] is the duration of one sweep in milliseconds and [lineColumns] the delay before it.
 */
@Composable
fun ShimmerBox(
    visible: Boolean,
    modifier: Modifier = Modifier,
    lineCount: Int = 2000,
    lineColumns: Int = 1000,
    lineHeight: Float = 8f,
    content: @Composable () -> Unit
) {
    val density = LocalDensity.current
    val transition = rememberInfiniteTransition(label = "infinite")
    // The size starts at zero, so until the first measurement the sweep ends just past the left
    // edge.
    var size by remember { mutableStateOf(IntSize(0, 0)) }
    Box(modifier = modifier.onSizeChanged { size = it }) {
        // The line starts and ends this far outside the box
        val travel = with(density) { (10 * lineHeight).dp.toPx() }
        // For example, lineHeight 8 gives a travel of 80dp. On a 300px-wide box at density 1, the
        // offset runs from -80px to 380px, then restarts after the delay.
        val shimmerOffset = transition.animateFloat(
            initialValue = -1 * travel,
            targetValue = size.width + travel,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = lineCount, delayMillis = lineColumns),
                repeatMode = RepeatMode.Restart
            ),
            label = "shimmer"
        )
        // The bar is as wide as the box is tall, converting measured pixels back to dp.
        val lineWidth = with(density) { size.height.toDp() }
        // The bar is placed before the content inside the Box, so it is drawn underneath it.
        ShimmerLine(
            width = lineWidth,
            height = lineHeight.dp,
            modifier = Modifier
                .alpha(if (visible) 1f else 0f)
                .thenIf(visible) { graphicsLayer { translationX = shimmerOffset.value } }
        )
        content()
    }
}
