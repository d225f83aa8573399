/*
 * Filters typed amounts. Blank input clears the value, and text that passes isValidDecimal for
 * fiatPrecision is forwarded. Anything else is dropped without touching the state.
 */
package pelmetor

import ui2.StringUtils

/**
 * 处理保证金输入变化的类
 */
class MarginInputHandler(
    private val state: PelmeTorSheetState,
    private val fiatPrecision: Int
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        if (p1.isBlank()) {
            state.onMarginValueChange("")
            return
        }
        val isValid = StringUtils.isValidDecimal(fiatPrecision, p1)
        if (isValid) {
            state.onMarginValueChange(p1)
        }
    }
}
