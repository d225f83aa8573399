package app.dates

import java.util.Calendar

/** True when calendar's day lies between the days of startMillis and endMillis, both included. */
fun isDateInRange(calendar: Calendar, startMillis: Long, endMillis: Long): Boolean {
    val day = dayKey(calendar)
    return day >= dayKey(calendarOf(startMillis)) && day <= dayKey(calendarOf(endMillis))
}

/** True when millis falls on calendar's day. */
fun isSameDay(calendar: Calendar, millis: Long): Boolean = dayKey(calendar) == dayKey(calendarOf(millis))

private fun calendarOf(millis: Long) = Calendar.getInstance().apply { timeInMillis = millis }

private fun dayKey(c: Calendar) = c.get(Calendar.YEAR) * 1000 + c.get(Calendar.DAY_OF_YEAR)
