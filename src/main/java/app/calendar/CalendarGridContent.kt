/*
 * Holds the arguments for a month grid and, when invoked inside a composition, passes them
 * unchanged and in the same order to MonthGrid.
 */
package app.calendar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.util.Calendar
import calendar.WeekDay

class CalendarGridContent(
    val startDayOfWeek: WeekDay,
    val startMillis: Long,
    val endMillis: Long,
    val onDateSelect: (Long) -> Unit,
    val selectedMillis: Long?,
    val currentMonth: Calendar,
    val modifier: Modifier
) {
    /**
     * Because this is a composable operator, an instance is called like a function, as content().
     */
    @Composable
    operator fun invoke() {
        MonthGrid(
            startDayOfWeek,
            startMillis,
            endMillis,
            onDateSelect,
            selectedMillis,
            currentMonth,
            modifier
        )
    }
}
