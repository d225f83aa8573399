package datepicker

import androidx.compose.runtime.mutableStateOf
import calendar.WeekDay
import picker.util.Month
import java.util.Calendar

/**
 * State of one date picker: the picked day, the month on show and which dropdown is open. Days
 * outside minDate..maxDate cannot be picked, and the shown month stays within their months.
 */
class DatePickerState(
    val startDayOfWeek: WeekDay,
    val minDate: Long,
    val maxDate: Long,
    initialDate: Long?,
) {
    val selectedDateMillis = mutableStateOf(initialDate)
    val calendarState = mutableStateOf(calendarFor(initialDate))
    val isMonthListVisible = mutableStateOf(false)
    val isYearListVisible = mutableStateOf(false)

    val months: List<Month> = Month.values().toList()
    val years: List<Int> = (yearOf(minDate)..yearOf(maxDate)).toList()

    val shownMonth: Month get() = Month.values()[calendarState.value.get(Calendar.MONTH)]
    val shownYear: Int get() = calendarState.value.get(Calendar.YEAR)
    val isPreviousEnabled: Boolean get() = monthIndex(calendarState.value) > monthIndex(calendarOf(minDate))
    val isNextEnabled: Boolean get() = monthIndex(calendarState.value) < monthIndex(calendarOf(maxDate))

    /** The first day of the month showing date, or of today's month when date is null, kept within the range. */
    fun calendarFor(date: Long?): Calendar {
        val millis = (date ?: System.currentTimeMillis()).coerceIn(minDate, maxOf(minDate, maxDate))
        return calendarOf(millis).apply { set(Calendar.DAY_OF_MONTH, 1) }
    }

    /** The month grid reports the picked day as its time in millis. */
    fun onDateSelect(day: Long) {
        selectedDateMillis.value = day
    }

    fun hideDropdown() {
        isMonthListVisible.value = false
        isYearListVisible.value = false
    }

    fun toggleMonth() {
        isYearListVisible.value = false
        isMonthListVisible.value = !isMonthListVisible.value
    }

    fun toggleYear() {
        isMonthListVisible.value = false
        isYearListVisible.value = !isYearListVisible.value
    }

    fun prevMonth() = moveTo(shownYear, calendarState.value.get(Calendar.MONTH) - 1)

    fun nextMonth() = moveTo(shownYear, calendarState.value.get(Calendar.MONTH) + 1)

    fun setMonth(month: Month) {
        moveTo(shownYear, month.ordinal)
        hideDropdown()
    }

    fun setYear(year: Int) {
        moveTo(year, calendarState.value.get(Calendar.MONTH))
        hideDropdown()
    }

    /** Shows the given month (overflowing months roll the year), clamped to the range's months. */
    private fun moveTo(year: Int, month: Int) {
        val target = Calendar.getInstance().apply { clear(); set(year, 0, 1); add(Calendar.MONTH, month) }
        val min = calendarFor(minDate)
        val max = calendarFor(maxDate)
        calendarState.value = when {
            monthIndex(target) < monthIndex(min) -> min
            monthIndex(target) > monthIndex(max) -> max
            else -> target
        }
    }

    private fun calendarOf(millis: Long) = Calendar.getInstance().apply { timeInMillis = millis }

    private fun yearOf(millis: Long) = calendarOf(millis).get(Calendar.YEAR)

    private fun monthIndex(c: Calendar) = c.get(Calendar.YEAR) * 12 + c.get(Calendar.MONTH)
}
