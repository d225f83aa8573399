package app.banner

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import app.theme.LocalTheme

/**
 * Round bordered button. When [visible] is true its inside fills with an animated gradient and,
 * if [enabled], the border takes the theme's default primary color.
 * Clicks are ignored while [readOnly] is set.
 */
@Composable
fun showBorderedBar(
    visible: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    padding: Float = 20f,
    enabled: Boolean = true,
    readOnly: Boolean = false,
) {
    val isExpanded = visible
    val borderColor by animateColorAsState(
        targetValue = if (isExpanded && enabled) LocalTheme.current.color.primary.default
        else LocalTheme.current.color.secondary.main, label = "stroke_color"
    )
    // Unlike the border color, the brushes switch at once, so a fill that is fading out is drawn
    // from the secondary color.
    val borderBrushes = if (isExpanded) LocalTheme.current.gradients.primary
    else LocalTheme.current.color.secondary.main.let { listOf(it, it) }

    val containerShape = CircleShape
    val borderWidth = 1.dp
    // Order matters: clip before clickable keeps the ripple round, and the 2dp outer and 4dp inner
    // padding nest the fill inside the ring. With padding = 20f the box is 20dp, the border ring
    // 16dp and the fill 8dp.
    val barModifier = modifier
        .clip(containerShape)
        .clickable(
            enabled = !readOnly,
            onClick = { onClick() }
        )
        .size(padding.dp)
        .padding(all = 2.dp)
        .border(
            width = borderWidth,
            color = borderColor,
            shape = containerShape
        )
        .padding(all = 4.dp)

    Box(modifier = barModifier) {
        // After the exit animation ends, the fill leaves composition instead of staying as a
        // transparent layer.
        AnimatedVisibility(
            visible = isExpanded,
            enter = fadeIn() + scaleIn(),
            exit = fadeOut() + scaleOut(),
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        brush = Brush.linearGradient(borderBrushes),
                        shape = CircleShape
                    )
            )
        }
    }
}
