/*
 * Holds the picker's Compose state: the full item list, the search-filtered subset, the query, the
 * selection and the select-all toggle, plus derived flags for the scroll shadow and the apply
 * button. Items and selection are set from outside, while search typing refilters after a 300 ms
 * debounce on the given scope.
 */
package app.filter

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import app.banner.ToggleState
import app.ui2.FilterItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class MultiSelectionSheetState<T : FilterItem>(
    val allowMultiple: Boolean,
    val listState: LazyListState,
    sheetState: SheetState,
    val scope: CoroutineScope
) {
    /**
     * Each keystroke cancels the previous job, so only the latest search finishes.
     */
    var searchJob: Job? = null

    val selectAllState = mutableStateOf(ToggleState.Off)

    // Items currently shown, after the search filter
    val allItems = mutableStateOf<List<T>>(emptyList())
    val noResults = mutableStateOf(false)

    // Full list the search filters from
    var items: List<T> = emptyList()
    val searchQuery = mutableStateOf("")

    val shadowVisible = derivedStateOf { listState.canScrollForward }

    val selectedItems = mutableStateOf<Set<T>>(emptySet())

    val applyEnabled = derivedStateOf { selectedItems.value.isNotEmpty() }

    fun updateSelection(data: List<T>) {
        selectedItems.value = data.toSet()
        // Counts are compared with the filtered list, e.g. 3 selected of 3 visible gives On, 2 of
        // 3 gives Indeterminate, and none gives Off.
        selectAllState.value = if (data.size == allItems.value.size && data.isNotEmpty()) {
            ToggleState.On
        } else if (data.isNotEmpty()) {
            ToggleState.Indeterminate
        } else {
            ToggleState.Off
        }
    }

    fun updateItems(items: List<T>) {
        this.items = items
        allItems.value = items.filter { item ->
            item.title.contains(searchQuery.value, ignoreCase = true)
        }
        // An empty result counts as noResults only while a query is typed, so empty data with no
        // query still shows the list.
        noResults.value = allItems.value.isEmpty() && searchQuery.value.isNotEmpty()
    }

    fun onSearchChange(text: String) {
        searchQuery.value = text
        searchJob?.cancel()
        // Filtering runs on Dispatchers.Default and uses the text captured for this job rather
        // than re-reading searchQuery.
        searchJob = scope.launch(Dispatchers.Default) {
            // debounce
            delay(300)

            allItems.value = items.filter { item ->
                item.title.contains(text, ignoreCase = true)
            }
            noResults.value = allItems.value.isEmpty()
        }
    }
}
