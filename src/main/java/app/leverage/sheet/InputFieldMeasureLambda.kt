/*
 * Records a laid-out element's pixel size into shared Compose state as dp, so any composable
 * reading that state recomposes with the measured value.
 */
package app.leverage.sheet

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * Stores the measured height (mode 0) or width of a positioned layout in dp.
 */
internal class InputFieldMeasureLambda(
    private val density: Density,
    private val sizeState: MutableState<Dp>,
    private val mode: Int
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(coordinates: LayoutCoordinates) {
        // Any mode other than 0, not only 1, selects the width.
        when (mode) {
            0 -> {
                // coordinates.size is in pixels, and the density turns it into dp; for example,
                // 300 px at density 2 gives 150 dp.
                val heightDp = with(density) { coordinates.size.height.toDp() }
                sizeState.value = heightDp
            }
            else -> {
                val widthDp = with(density) { coordinates.size.width.toDp() }
                sizeState.value = widthDp
            }
        }
    }
}
