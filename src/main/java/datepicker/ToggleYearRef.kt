/*
 * Wraps DatePickerState.toggleYear as a no-argument function object for callers.
 */
package datepicker

internal class ToggleYearRef(
    private val receiver: DatePickerState
) : () -> Unit {
    override fun invoke() { receiver.toggleYear() }
}
