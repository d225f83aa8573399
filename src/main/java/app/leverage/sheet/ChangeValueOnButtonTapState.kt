package app.leverage.sheet

// Moves the leverage one step up or down while it stays inside the allowed range.
internal class ChangeValueOnButtonTapState(private val state: LeverageSheetState, private val increase: Boolean) {
    /**
     * Checks the truncated value before stepping: with max 20, leverage 20 stays put. The new
     * value goes through the slider handler.
     */
    fun run() {
        state.run {
            if (!isReady)
                return
            if (increase) {
                leverage.floatValue.toInt().takeIf { it < maxLeverage }?.let {
                    onSliderValueChange(leverage.floatValue + step.intValue)
                }
            } else {
                leverage.floatValue.toInt().takeIf { it > leverageRange.value.start.toInt() }?.let {
                    onSliderValueChange(leverage.floatValue - step.intValue)
                }
            }
        }
    }
}
