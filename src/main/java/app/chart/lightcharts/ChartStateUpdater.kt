/*
 * Turns a state holder into a one-argument callback. Kind 0 shifts a graphics layer sideways, and
 * any other kind writes a Boolean into the state.
 */
package app.chart.lightcharts

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.dp

class ChartStateUpdater(
    val delegate: MutableState<*>,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val scope = p1 as GraphicsLayerScope
                val pair = delegate.value as Pair<*, *>
                val xPos = (pair.first as Number).toFloat()
                // The offset is the pair's first value plus 2 dp, converted to pixels with the
                // layer's density.
                scope.translationX = with(scope) { 2.dp.toPx() } + xPos
            }
            else -> {
                val visible = p1 as Boolean
                (delegate as MutableState<Boolean>).value = visible
            }
        }
    }
}
