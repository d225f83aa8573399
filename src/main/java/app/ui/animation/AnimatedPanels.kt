/*
 * Defines composable slots that each draw a full-width 8 dp strip filled with the vertical header
 * gradient from StyleLocal.current and blurred vertically. They are typed as
 * AnimatedVisibilityScope extensions so they can be passed as AnimatedVisibility content, though
 * their bodies use nothing from that scope.
 */
package app.ui.animation

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Brush
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.StyleLocal

object AnimatedPanels {

    /**
     * The blur radius is 0 horizontally and 8 dp vertically, so only the top and bottom edges
     * soften, and Unbounded lets the blur spread past the strip's bounds instead of being clipped.
     */
    val itemSlotA: @Composable AnimatedVisibilityScope.() -> Unit = {
        Spacer(
            Modifier.fillMaxWidth().height(8f.dp)
                .background(Brush.verticalGradient(StyleLocal.current.gradient.header))
                .blur(0.dp, 8f.dp, BlurredEdgeTreatment.Unbounded)
        )
    }

    /**
     * Same modifier chain and colours as itemSlotA.
     */
    val itemSlotB: @Composable AnimatedVisibilityScope.() -> Unit = {
        Spacer(
            Modifier.fillMaxWidth().height(8f.dp)
                .background(Brush.verticalGradient(StyleLocal.current.gradient.header))
                .blur(0.dp, 8f.dp, BlurredEdgeTreatment.Unbounded)
        )
    }

    /**
     * Same modifier chain and colours as itemSlotA.
     */
    val itemSlotC: @Composable AnimatedVisibilityScope.() -> Unit = {
        Spacer(
            Modifier.fillMaxWidth().height(8f.dp)
                .background(Brush.verticalGradient(StyleLocal.current.gradient.header))
                .blur(0.dp, 8f.dp, BlurredEdgeTreatment.Unbounded)
        )
    }

    /**
     * Same chain as itemSlotA except the gradient colors are reversed before reaching
     * Brush.verticalGradient.
     */
    val itemSlotD: @Composable AnimatedVisibilityScope.() -> Unit = {
        Spacer(
            Modifier.fillMaxWidth().height(8f.dp)
                .background(Brush.verticalGradient(StyleLocal.current.gradient.header.reversed()))
                .blur(0.dp, 8f.dp, BlurredEdgeTreatment.Unbounded)
        )
    }
}
