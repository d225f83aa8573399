/*
 * Copies the sheet's parameters into the shared state, fills the field from the leverage and
 * clears any error.
 */
package app.leverage.sheet

internal class InitState(
    private val state: LeverageSheetState,
    private val currency: String,
    private val minLeverage: Float,
    private val maxLeverage: Float,
    private val leverage: Float,
    private val ready: Boolean
) {
    fun run() {
        state.currency.value = currency
        state.leverageRange.value = minLeverage..maxLeverage
        state.leverage.floatValue = leverage
        state.ready.value = ready
        // Truncates, so a leverage of 2.7 shows as 2x while the slider keeps 2.7.
        state.inputText.value = "${leverage.toInt()}x"
        state.errorMessage.value = null
    }
}
