/*
 * Wraps DatePickerState.toggleMonth as a no-argument function object for callers.
 */
package datepicker

internal class ToggleMonthRef(
    private val receiver: DatePickerState
) : () -> Unit {
    override fun invoke() { receiver.toggleMonth() }
}
