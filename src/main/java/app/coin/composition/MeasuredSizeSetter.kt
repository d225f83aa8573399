package app.coin.composition

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.Dp

/**
 * Size callback that converts one measured dimension through density and overwrites sizeState on
 * every call.
 */
class MeasuredSizeSetter(
    @JvmField val density: Density,
    @JvmField val sizeState: MutableState<Dp>,
    @JvmField val mode: Int
) : (IntSize) -> Unit {
    override operator fun invoke(it: IntSize) {
        when(mode) {
            // Mode 0 stores the measured height, any other mode the measured width (upper 32 bits of the size).
            0 -> { sizeState.value = with(density) { it.height.toDp() } }
            else -> { sizeState.value = with(density) { it.width.toDp() } }
        }
    }
}
