/*
 * Click handler that passes its stored integer to onSelect.
 */
package app.calendar

class SelectMonthAction(
    val value: Int,
    val onSelect: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        onSelect(value)
    }
}
