/*
 * Lowers a numeric amount string by one percent, rounds it to the given decimals and passes the
 * formatted result to the callback. An amount that does not parse as a number is reported as an
 * empty string.
 */
package app.amountinput

import app.core.roundToDefault
import ui2.NumberUtils

class DecreaseAmountAction(
    val decimals: Int,
    val amount: String,
    val onAmountChange: (String) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        val currentValue = amount.toDoubleOrNull()
        when {
            currentValue == null -> onAmountChange("")
            else -> {
                // Example: 200 gives -200 / 100 + 200 = 198.
                val decreaseAmount = ((currentValue * -1.0) / 100 + currentValue).roundToDefault(decimals)
                onAmountChange(NumberUtils.formatNumberDefaults(decreaseAmount, decimals))
            }
        }
    }
}
