/*
 * Wraps every argument of the month and year dropdown in one object; calling it inside composition
 * renders DropdownContainer with them. All properties are read-only, so each instance renders one
 * fixed configuration, and the caller builds a new instance to change any of it.
 */
package app.calendar

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import picker.util.Month as CalendarDate

class CalendarDialogContent(
    val yearRange: List<Int>,
    val monthRange: List<CalendarDate>,
    val isFullScreen: Boolean,
    val isPreview: Boolean,
    val onHide: () -> Unit,
    val currentDate: CalendarDate,
    val yearIndex: Int,
    val onMonthSelect: (CalendarDate) -> Unit,
    val onYearSelect: (Int) -> Unit,
    val modifier: Modifier,
    val monthListState: LazyListState,
    val yearListState: LazyListState
) {
    @Composable
    operator fun invoke() {
        // The two list states are passed under the names monthState and yearState, which
        // DropdownContainer uses.
        DropdownContainer(
            yearRange = yearRange,
            monthRange = monthRange,
            isFullScreen = isFullScreen,
            isPreview = isPreview,
            onHide = onHide,
            currentDate = currentDate,
            yearIndex = yearIndex,
            onMonthSelect = onMonthSelect,
            onYearSelect = onYearSelect,
            modifier = modifier,
            monthState = monthListState,
            yearState = yearListState
        )
    }
}
