/*
 * Draws a card whose content sits in a shadowed Surface, with an optional blurred accent-gradient
 * strip showing behind its top edge. The outer Box stacks its children in declaration order, so
 * the strip is drawn first and the Surface paints over it. Only the band above the Surface's top
 * padding stays visible.
 */
package app.ui.animation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.theme2.StyleLocal

@Composable
fun AnimatedCard(
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    elevation: Float = 8f,
    topPadding: Float = 8f,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    shape: Shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
    content: @Composable BoxScope.() -> Unit,
) {
    Box(modifier = modifier) {
        // Toggling visible animates only the strip in or out, using AnimatedVisibility's default
        // transition; the Surface stays shown either way.
        AnimatedVisibility(visible = visible) {
            // Blurred gradient strip behind the top edge of the card
            Spacer(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .fillMaxWidth()
                    .clip(shape)
                    .blur(8.dp)
                    .background(Brush.horizontalGradient(StyleLocal.localStyle.current.gradient.accent), shape)
                    .height(24.dp)
            )
        }
        // With the defaults the strip is 24dp tall and the Surface starts 8dp down, so the top 8dp
        // of the strip shows above the card; topPadding and elevation are plain Floats converted
        // to dp here.
        Surface(
            modifier = modifier.padding(top = topPadding.dp),
            shape = shape,
            shadowElevation = elevation.dp
        ) {
            Box(modifier = Modifier.padding(contentPadding)) {
                content()
            }
        }
    }
}
