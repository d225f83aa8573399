/*
 * Forwards its arguments to SingleSelectionSheet with the type parameter T given explicitly and
 * adds no logic of its own, and only one parameter name differs between the two.
 */
package ui.selection

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.banner.ExpansionMode
import androidx.compose.material3.SheetState
import app.ui2.FilterItem

@Composable
fun <T : FilterItem> SelectionSheetContent(
    title: String,
    list: List<T>,
    selected: T?,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    onApply: (T) -> Unit,
    onReset: () -> Unit,
    modifier: Modifier,
    showSearch: Boolean,
    searchHint: String,
    emptyMessage: String,
    isDismissible: Boolean,
    expansionMode: ExpansionMode,
    isFullHeight: Boolean
) {
    // isDismissible is passed on as isSheetDismissible, every other argument keeps its name, and
    // the caller-owned sheetState is passed as it is.
    SingleSelectionSheet<T>(
        title = title,
        list = list,
        selected = selected,
        sheetState = sheetState,
        onDismiss = onDismiss,
        onApply = onApply,
        onReset = onReset,
        modifier = modifier,
        showSearch = showSearch,
        searchHint = searchHint,
        emptyMessage = emptyMessage,
        isSheetDismissible = isDismissible,
        expansionMode = expansionMode,
        isFullHeight = isFullHeight,
    )
}
