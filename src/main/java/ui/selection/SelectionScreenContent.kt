/*
 * Forwards every parameter unchanged, under the same names, to SingleSelectionSheetContainer, and
 * adds no state or logic of its own.
 */
package ui.selection

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.FilterItem

@Composable
fun <T : FilterItem> SelectionScreenContent(
    title: String,
    data: List<T>,
    selected: T?,
    onApply: (T) -> Unit,
    onReset: () -> Unit,
    searchHint: String,
    showSearch: Boolean,
    isEnabled: Boolean,
    onBack: () -> Unit,
    modifier: Modifier,
    isPending: Boolean,
    emptyMessage: String,
    state: SingleSelectionSheetState<T>
) {
    // The caller supplies state, so the same SingleSelectionSheetState instance can also be handed
    // to SearchChangeJob, which filters its allItems.
    SingleSelectionSheetContainer(
        title = title,
        data = data,
        selected = selected,
        onApply = onApply,
        onReset = onReset,
        searchHint = searchHint,
        showSearch = showSearch,
        isEnabled = isEnabled,
        onBack = onBack,
        modifier = modifier,
        isPending = isPending,
        emptyMessage = emptyMessage,
        state = state
    )
}
