package app.wallet.transfer

import androidx.compose.ui.text.input.TextFieldValue
import ui2.StringUtils

/**
 * Forwards amount text changes that pass validation for the given number of decimals.
 * Blank input clears the amount.
 */
internal class AmountChangeFilter(
    private val decimals: Int,
    private val onAmountChange: (String) -> Unit
) : (TextFieldValue) -> Unit {
    /**
     * Non-blank text that fails validation is dropped with no callback. Whitespace-only input
     * clears the amount to "".
     */
    override fun invoke(it: TextFieldValue) {
        if (it.text.isBlank()) {
            onAmountChange("")
        } else if (StringUtils.isValidDecimal(decimals, it.text)) {
            onAmountChange(it.text)
        }
    }
}
