package app.filter

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import app.ui2.FilterItem

/**
 * The rows of a multi-selection sheet: a select-all row first when several items may be picked,
 * then one checkbox row per shown item.
 */
@Suppress("UNCHECKED_CAST")
fun <T : FilterItem> LazyListScope.selectionItems(state: MultiSelectionSheetState<T>) {
    val sheetState = state as MultiSelectionSheetState<FilterItem>
    val shown = sheetState.allItems.value
    if (state.allowMultiple) {
        // The header's composable lambda is the item content, as the rows' is below.
        item(content = FilterHeaderItem(sheetState).content)
    }
    // The row's own composable lambda is the item content (the runtime's composable lambdas take
    // at most one argument besides the composer, so the row is not invoked as a four-argument function).
    items(shown.size, contentType = IndexedMapper(shown, NullFunction), itemContent = FilterItemRow(sheetState, shown).content)
}
