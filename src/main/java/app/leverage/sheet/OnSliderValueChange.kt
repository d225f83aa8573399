package app.leverage.sheet

import java.math.RoundingMode
import utils.formatWithRounding

internal class OnSliderValueChange(private val state: LeverageSheetState, private val leverage: Float) {
    fun run() {
        if (!state.isReady)
            return
        state.leverage.floatValue = leverage
        state.inputText.value =
            "${leverage.toDouble().formatWithRounding(roundingMode = RoundingMode.HALF_UP)}x"
        // A slider or button value replaces any rejected typed value, so that error no longer
        // applies.
        state.errorMessage.value = null
    }
}
