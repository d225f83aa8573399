/*
 * Holds every argument of a multi-selection sheet so the sheet can be run later as a composable
 * function object that takes a composer and a change mask. Invoking it renders
 * MultiSelectionSheetContainer with the captured title, items, current selection, callbacks,
 * display switches and shared sheet state.
 */
package app.filter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui2.FilterItem
import app.coin.composition.composeValue

class FilterContentLambda(
    val title: String,
    val data: List<FilterItem>,
    val selectedData: List<FilterItem>,

    val onApply: (List<FilterItem>) -> Unit,
    val onReset: () -> Unit,

    val allowMultiple: Boolean,

    val searchHint: String,

    val showCounts: Boolean,

    val showHeader: Boolean,

    val onBack: () -> Unit,

    val modifier: Modifier,

    val showSearch: Boolean,

    val emptyMessage: String,

    val state: MultiSelectionSheetState<FilterItem>,
    val changedFlags: Int,
    val changedFlags1: Int,
    val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    // Runs the container as source-form content with the given composer.
    override fun invoke(composer: Composer, changed: Int) = composeValue(composer) {
        // Arguments are passed by name, so reordering the container's parameters cannot swap
        // values of the same type, such as the several Boolean switches or the String texts.
        MultiSelectionSheetContainer(
            title = title,
            data = data,
            selectedData = selectedData,
            onApply = onApply,
            onReset = onReset,
            allowMultiple = allowMultiple,
            searchHint = searchHint,
            showCounts = showCounts,
            showHeader = showHeader,
            onBack = onBack,
            modifier = modifier,
            showSearch = showSearch,
            emptyMessage = emptyMessage,
            state = state,
        )
    }
}
