/*
 * Wraps DatePickerState.hideDropdown as a no-argument function object for callers.
 */
package datepicker

internal class HideDropdownRef(
    private val receiver: DatePickerState
) : () -> Unit {
    override fun invoke() { receiver.hideDropdown() }
}
