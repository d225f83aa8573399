package ui.selection

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import app.ui2.FilterItem
import kotlinx.coroutines.CoroutineScope

/**
 * State of a single-selection sheet: the picked item, the full list, and the rows left after the
 * search query, which matches titles ignoring case.
 */
class SelectionState<T : FilterItem>(val listState: LazyListState, val coroutineScope: CoroutineScope) {
    val selectedItem: MutableState<T?> = mutableStateOf(null)
    var allItems: List<T> = emptyList()
    val filteredItems: MutableState<List<T>> = mutableStateOf(emptyList())
    val searchQuery: MutableState<String> = mutableStateOf("")
    val isEmpty: State<Boolean> = derivedStateOf { filteredItems.value.isEmpty() }

    fun onSearchChange(query: String) {
        searchQuery.value = query
        filteredItems.value = allItems.filter { it.title.contains(query, ignoreCase = true) }
    }
}
