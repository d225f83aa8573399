package app.coin.composition

import androidx.compose.runtime.MutableState
import q1.d_2
import q1.g_2

/**
 * Size callback that converts one measured dimension through density and overwrites sizeState on
 * every call.
 */
class MeasuredSizeSetter(
    @JvmField val density: d_2,
    @JvmField val sizeState: MutableState<g_2>,
    @JvmField val mode: Int
) : (V0.q_2) -> Unit {
    override operator fun invoke(it: V0.q_2) {
        when(mode) {
            // Mode 0 stores the measured height, any other mode the measured width (upper 32 bits of the size).
            0 -> { sizeState.value = g_2(density.G0(q1.n_2.b(it.a()))) }
            else -> { sizeState.value = g_2(density.F0((it.a() shr 32).toInt())) }
        }
    }
}
