/*
 * Holds the mutable state shared by a single-selection sheet: list scroll state, coroutine scope,
 * items, query and selection.
 */
package ui.selection

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableStateOf
import app.ui2.FilterItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class SingleSelectionSheetState<T : FilterItem>(
    val listState: LazyListState,
    val scope: CoroutineScope,
) {
    val filteredItems =
        mutableStateOf<List<T>>(
            emptyList(),
        )
    val isEmpty = mutableStateOf(false)
    /**
     * A plain var, not Compose state, so changing it alone triggers no recomposition until
     * filteredItems is recomputed.
     */
    var allItems : List<T> = emptyList()
    val searchQuery = mutableStateOf("")
    val selectedItem = mutableStateOf<T?>(null)
    var job: Job? = null
}
