/*
 * Wraps DatePickerState.nextMonth as a no-argument function object for callers.
 */
package datepicker

internal class NextMonthRef(
    private val receiver: DatePickerState
) : () -> Unit {
    override fun invoke() { receiver.nextMonth() }
}
