/*
 * Handles a new limit price by storing the raw text and the parsed rate, clearing amount and
 * quantity, then revalidating the total alone.
 */
package jalterel.buysell

import app.core.orZeroDouble

internal class LimitPriceUpdateReference(
    private val receiver: LimitScreenState,
) : (String?) -> Unit {
    override fun invoke(value: String?) {
        receiver.totalText.value = value.orEmpty()
        receiver.rate.value = when {
            // Blank input maps straight to 0.0.
            value.isNullOrBlank() -> 0.0
            else -> value.toDoubleOrNull().orZeroDouble()
        }
        receiver.onAmountUpdate("")
        receiver.onQuantityUpdate("")
        receiver.setValidations(listOf(receiver.validateTotal()))
    }
}
