/*
 * Wraps DatePickerState.prevMonth as a no-argument function object for callers.
 */
package datepicker

internal class PrevMonthRef(
    private val receiver: DatePickerState
) : () -> Unit {
    override fun invoke() { receiver.prevMonth() }
}
