/*
 * Renders one row of a lazy picker list of dates: the date's title as a button label, with a
 * divider below unless the index equals the last index of months. A click calls onYearClick with
 * that date.
 */
package app.calendar

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner.ColorBox
import app.theme2.StyleLocal
import picker.util.Month as CalendarDate

class YearItemContent(
    val years: List<CalendarDate>,
    val selectedDate: CalendarDate,
    val onYearClick: (CalendarDate) -> Unit,
    val months: List<*>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val year = years[index]
        val label = year.title
        // Selection uses reference identity, so a date equal in value but held in a different
        // instance is shown as unselected.
        val isSelected = year === selectedDate
        val onClick = remember(onYearClick, year) { SelectYearAction(onYearClick, year) }
        PickerButton(label, isSelected, onClick)
        // Thin separator below every entry except the last one
        if (index != months.lastIndex) {
            ColorBox(
                Modifier.fillMaxWidth().height(1.dp),
                StyleLocal.current.colors.outline.divider
            )
        }
    }
}
