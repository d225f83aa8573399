/*
 * Holds the arguments for the calendar's month header and, when invoked inside composition,
 * renders MonthHeader with them; the click callbacks are passed on untouched, so any navigation or
 * state change happens in the caller's lambdas.
 */
package app.calendar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import picker.util.Month as CalendarDate

class CalendarHeaderContent(
    val displayDate: CalendarDate,
    val highlightedDate: Int,
    val showPrevMonth: Boolean,
    val showNextMonth: Boolean,
    val isBottomBar: Boolean,
    val isLoading: Boolean,
    val onMonthClick: () -> Unit,
    val onYearClick: () -> Unit,
    val onPrev: () -> Unit,
    val onNext: () -> Unit,
    val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        // The first six arguments are positional, so their order must match MonthHeader's
        // parameter order.
        MonthHeader(
            displayDate,
            highlightedDate,
            showPrevMonth,
            showNextMonth,
            isBottomBar,
            isLoading,
            onMonthClick = onMonthClick,
            onYearClick = onYearClick,
            onPrev = onPrev,
            onNext = onNext,
            modifier = modifier
        )
    }
}
