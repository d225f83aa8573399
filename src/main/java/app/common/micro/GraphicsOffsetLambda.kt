/*
 * A graphics-layer block that always clips, then shifts horizontally by 10 px per step from from
 * to to. From 2 to 5 gives 30.
 */
package app.common.micro

import androidx.compose.ui.graphics.GraphicsLayerScope

internal class GraphicsOffsetLambda(val from: Int, val to: Int) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayerScope: GraphicsLayerScope) {
        graphicsLayerScope.clip = true
        if (from != to) graphicsLayerScope.translationX = (to - from) * 10f
    }
}
