/*
 * Wraps DatePickerState.setMonth as a function object taking a Month argument.
 */
package datepicker

import picker.util.Month

internal class SetMonthRef(
    private val receiver: DatePickerState
) : (Month) -> Unit {
    override fun invoke(month: Month) { receiver.setMonth(month) }
}
