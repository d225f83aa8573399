package app.filter

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import app.banner.ToggleState
import app.ui2.FilterItem
import app.ui2.TriStateCheckboxRow

class FilterItemRow(
    private val state: MultiSelectionSheetState<FilterItem>,
    private val items: List<FilterItem>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    // The runtime shape of a composable items lambda is (scope, index, composer, changed); the
    // call is handed to a composable lambda of that shape.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) =
        (content as Function4<LazyItemScope, Int, Composer, Int, Unit>)(scope, index, composer, changed)

    internal val content: @Composable LazyItemScope.(Int) -> Unit = { index ->

        // The index must lie within items; an out-of-range index throws.
        val item = items[index]
        // An item counts as selected when the selection holds an entry with the same id.
        val isSelected = state.selectedItems.value.any { it.uniqueId == item.uniqueId }

        // Determine state
        val toggleState = if (isSelected) ToggleState.On else ToggleState.Off

        // Keyed on state and item, so recompositions reuse the same handler until either changes.
        val onToggle = remember(state, item) { ToggleItemAction(state, item) }

        // A row shows only On or Off, never Indeterminate.
        TriStateCheckboxRow(
            title = item.title,
            state = toggleState,
            id = item.icon,
            subtitle = item.iconUrl,
            onCheckedChange = onToggle,
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 10.dp)
        )
    }
}
