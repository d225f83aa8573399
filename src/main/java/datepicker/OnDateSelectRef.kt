/*
 * Wraps DatePickerState.onDateSelect as a function taking a Long day value.
 */
package datepicker

internal class OnDateSelectRef(
    private val receiver: DatePickerState
) : (Long) -> Unit {
    override fun invoke(day: Long) { receiver.onDateSelect(day) }
}
