/*
 * Draws a filled circle. The caller's modifier is clipped to a circle and painted with the given
 * color, which defaults to the indicator color of the current local style.
 */
package app.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import app.theme2.StyleLocal

@Composable
fun ColorBox(
    modifier: Modifier = Modifier,
    color: Color = StyleLocal.localStyle.current.colors.indicator.color(),
) {
    // Clip comes before background so the fill is confined to the circle; the reverse order would
    // paint the full rectangle. With no content, the Box's size comes only from the modifier and
    // constraints.
    Box(
        modifier
            .clip(
                CircleShape
            )
            .background(
                color = color
            )
    )
}
