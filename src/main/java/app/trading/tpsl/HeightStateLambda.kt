/*
 * Serves as a layout callback: each call reads the element's measured height in pixels, converts
 * it to dp through the captured Density, and writes it into the shared MutableState, so readers of
 * that state recompose with the new height.
 */
package app.trading.tpsl

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * Stores the measured height of a laid-out element, converted to dp, in [heightState].
 */
class HeightStateLambda(
    private val density: Density,
    private val heightState: MutableState<Dp>,
    private val kind: Int
) : Function1<LayoutCoordinates, Unit> {
    override operator fun invoke(coordinates: LayoutCoordinates) {
        when (kind) {
            0 -> {
                // toDp needs the Density receiver; for example, 300 px at density 2.0 gives
                // 150.dp.
                val latest = with(density) { coordinates.size.height.toDp() }
                heightState.value = latest
            }
            else -> {
                val latest = with(density) { coordinates.size.height.toDp() }
                heightState.value = latest
            }
        }
    }
}
