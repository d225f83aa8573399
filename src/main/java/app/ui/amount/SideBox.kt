/*
 * Wraps caller content in a themed surface with a colored bar along its start edge, where the bar
 * color depends on the order side. The tint and shape come from StyleLocal. A click handler is
 * attached only when one is supplied.
 */
package app.ui.amount

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.StyleLocal
import ui2.OrderSide
import app.ui.util.thenIf

@Composable
fun sideBox(
    side: OrderSide,
    modifier: Modifier = Modifier,
    tint: Color = StyleLocal.current.colors.surface.base,
    padding: Dp = 4.dp,
    onClick: (() -> Unit)? = null,
    content: @Composable () -> Unit = {},
) {
    // Only Buy gets the buy color, and every other side value gets the sell color.
    val bg = if (side == OrderSide.Buy) StyleLocal.current.colors.trade.buy
    else StyleLocal.current.colors.trade.sell
    val shape = StyleLocal.current.shapes.medium
    // thenIf is given the condition onClick != null, so a box without onClick has no click
    // handling added.
    Surface(
        modifier = modifier.thenIf(onClick != null) {
            clickable { onClick?.invoke() }
        },
        color = tint,
        shape = shape,
    ) {
        // IntrinsicSize.Min makes the Box as tall as its content, which lets the bar's
        // fillMaxHeight match that height. Without it, fillMaxHeight would take the full height
        // allowed by the parent.
        Box(modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min)) {
            // Side-colored bar along the start edge
            Spacer(modifier = Modifier.fillMaxHeight().width(padding).width(4.dp).background(bg).align(Alignment.CenterStart))
            // Box stacks its children, so the content is drawn after the bar and above it,
            // starting at the top-start corner.
            content()
        }
    }
}
