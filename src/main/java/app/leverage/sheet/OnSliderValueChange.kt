/*
 * When ready, stores a slider leverage, shows it in the field formatted with half-up rounding and
 * an x suffix, and clears any error.
 */
package app.leverage.sheet

import java.math.RoundingMode
import ui2.NumberUtils

internal class OnSliderValueChange(private val state: LeverageSheetState, private val leverage: Float) {
    fun run() {
        if (!state.isReady)
            return
        state.leverage.floatValue = leverage
        state.inputText.value =
            "${NumberUtils.formatWithRounding(leverage.toDouble(), mode = RoundingMode.HALF_UP)}x"
        state.errorMessage.value = null
    }
}
