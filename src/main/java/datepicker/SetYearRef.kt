/*
 * Wraps DatePickerState.setYear as a function object taking an Int year.
 */
package datepicker

internal class SetYearRef(
    private val receiver: DatePickerState
) : (Int) -> Unit {
    override fun invoke(year: Int) { receiver.setYear(year) }
}
