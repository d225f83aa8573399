package app.amountinput

import androidx.compose.ui.text.input.TextFieldValue
import app.checkout.ClosePositionSheetState
import ui2.StringUtils

// One class backs several input callbacks; [branch] picks which one runs.
class SelectionCallbackHandler(
    val decimals: Int,
    val branch: Int,
    val payload: Any?,
) : Function1<Any?, Unit>{
    /**
     * Any branch other than 0 or 1 falls through to the quantity path, so its payload must be a
     * ClosePositionSheetState.
     */
    override fun invoke(p1: Any?) {
        when (branch) {
            0 -> {
                val onAmountChange = payload as (String) -> Unit
                val text = (p1 as TextFieldValue).text
                // Blank text clears the amount. Text that fails isValidDecimal matches no case, so
                // the callback is skipped and the previous value stays.
                when {
                    text.isBlank() -> onAmountChange("")
                    StringUtils.isValidDecimal(decimals, text) -> onAmountChange(text)
                }
            }
            1 -> {
                val onPercentageSelect = payload as (Int) -> Unit
                val annotatedString = p1 as Boolean
                // In this branch decimals carries the percentage handed to onPercentageSelect. A
                // false p1 does nothing.
                if (annotatedString) onPercentageSelect(decimals)
            }
            else -> {
                val qState = payload as ClosePositionSheetState
                val text = (p1 as String)
                // Same rule as branch 0, but the update runs as a coroutine in the sheet's scope (onQuantityChange launches it).
                when {
                    text.isBlank() -> qState.onQuantityChange("")
                    StringUtils.isValidDecimal(decimals, text) -> qState.onQuantityChange(text)
                }
            }
        }
        return Unit
    }
}
