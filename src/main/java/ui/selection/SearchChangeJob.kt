/*
 * Filters state.allItems by a case-insensitive title match and sets the empty flag.
 */
package ui.selection

import app.ui2.FilterItem
import kotlinx.coroutines.delay

suspend fun <T : FilterItem> SearchChangeJob(
    state: SingleSelectionSheetState<T>,
    searchQuery: String,
) {
    // Cancelling the coroutine during this wait skips the filtering, and an empty query keeps
    // every item.
    delay(300)
    state.filteredItems.value =
        state.allItems.filter { item ->
            item.title.contains(searchQuery, ignoreCase = true)
        }
    state.isEmpty.value = state.filteredItems.value.isEmpty()
}
