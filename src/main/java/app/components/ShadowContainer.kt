package app.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Shows content with a soft shadow along its top edge while showTop and along its bottom edge
 * while showBottom (e.g. while the content can scroll back or forward).
 */
@Composable
fun ShadowContainer(
    showTop: Boolean,
    showBottom: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    val shadow = listOf(Color.Black.copy(alpha = 0.12f), Color.Transparent)
    Box(modifier) {
        content()
        AnimatedVisibility(showTop, Modifier.align(Alignment.TopCenter), enter = fadeIn(), exit = fadeOut()) {
            Box(Modifier.fillMaxWidth().height(6.dp).background(Brush.verticalGradient(shadow)))
        }
        AnimatedVisibility(showBottom, Modifier.align(Alignment.BottomCenter), enter = fadeIn(), exit = fadeOut()) {
            Box(Modifier.fillMaxWidth().height(6.dp).background(Brush.verticalGradient(shadow.reversed())))
        }
    }
}
