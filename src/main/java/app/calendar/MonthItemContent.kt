/*
 * Renders one row of a lazy picker list: the integer at the index as a button label, marked
 * selected when it equals selectedItem, with a divider below unless the index is the last one of
 * secondaryItems. A click calls onSelect with that integer.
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

class MonthItemContent(
    val items: List<Int>,
    val selectedItem: Int,
    val onSelect: (Int) -> Unit,
    val secondaryItems: List<*>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val month = items[index]
        val label = month.toString()
        val isSelected = month == selectedItem
        // Keyed on the callback and the value, so one action object is reused across
        // recompositions until either changes.
        val onClick = remember(onSelect, month) { SelectMonthAction(month, onSelect) }
        PickerButton(label, isSelected, onClick)
        // Thin separator below every entry except the last one
        if (index != secondaryItems.lastIndex) {
            ColorBox(
                Modifier.fillMaxWidth().height(1.dp),
                StyleLocal.current.colors.outline.divider
            )
        }
    }
}
