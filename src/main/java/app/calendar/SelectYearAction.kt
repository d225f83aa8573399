/*
 * Click handler that passes its stored date to onClick.
 */
package app.calendar

import picker.util.Month as CalendarDate

class SelectYearAction(
    val onClick: (CalendarDate) -> Unit,
    val item: CalendarDate
) : () -> Unit {
    override fun invoke() = onClick(item)
}
