package app.leverage.sheet

// Keeps only the digits of the typed text and applies them if they do not exceed the maximum leverage.
internal class OnLeverageChange(
    private val state: LeverageSheetState,
    private val input: String?
) {
    fun run() {
        state.run {
            if (!isReady)
                return
            // Non-digits are dropped, so "12.5x" becomes "125".
            val digits = input?.filter { it.isDigit() }?.takeIf { it.isNotBlank() }
            if (digits != null) {
                inputText.value = digits + "x"
                // Digits past Int's range are above any maximum, so they get the error too.
                val parsed = digits.toIntOrNull() ?: Int.MAX_VALUE
                // Above max, for example 25 with max 20, the text still shows "25x" and the error
                // is set, but leverage keeps its last value.
                errorMessage.value = if (parsed > maxLeverage) "Max leverage can be ${maxLeverage}x" else null
                if (parsed <= maxLeverage)
                    leverage.floatValue = parsed.toFloat()
            } else {
                inputText.value = ""
                errorMessage.value = null
            }
        }
    }
}
