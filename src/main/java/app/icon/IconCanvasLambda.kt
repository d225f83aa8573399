/*
 * Draws one translucent black diagonal line across the draw area as a reusable DrawScope lambda,
 * from just above the top-right corner to below the bottom-left.
 */
package app.icon

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class IconCanvasLambda(private val offset: Dp) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            val height = size.height
            val start = Offset(size.width, -16f)
            // The end point sits 10 dp below the bottom edge; for example, at density 2 a 100 px
            // height becomes 50 dp plus 10 dp, so the line ends at 120 px.
            val end = Offset(0f, (height.toDp() + 10.dp).toPx())
            // The offset value sets the stroke width, not a position.
            drawLine(
                color = Color.Black.copy(alpha = 0.4f),
                start = start,
                end = end,
                strokeWidth = offset.toPx()
            )
        }
    }

}
