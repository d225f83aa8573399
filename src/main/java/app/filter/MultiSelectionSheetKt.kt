/*
 * Builds a filter picker: the container owns a MultiSelectionSheetState and feeds data and
 * selectedData into it through effects. It lays out a navigation bar, an optional search field,
 * either the item list or an empty-search message, and a reset/apply bar. Text typed in the search
 * field goes to the state, which filters the items and sets noResults, and that flag drives the
 * Crossfade between list and empty message. MultiSelectionSheetHeader renders the state's items in
 * a lazy list under a shadow that follows the list's scroll position.
 */
package app.filter

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.showNavigationBar
import app.keyboard.keyboardAsState
import app.ui2.SearchEmptyState
import app.ui2.FilterItem
import app.ui2.SearchTextField
import filter.ResetApplyBar
import app.ui.animation.LiftUpShadow
import app.ui.util.thenIf

@Composable
fun <T : FilterItem> MultiSelectionSheetHeader(state: MultiSelectionSheetState<T>) {
    // The shadow shows while the list can still scroll forward and hides once the user reaches the
    // end.
    LiftUpShadow(state.shadowVisible.value) {
        LazyColumn(
            state = state.listState,
            horizontalAlignment = Alignment.Start,
        ) {
            selectionItems(state)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T : FilterItem> MultiSelectionSheetContainer(
    title: String,
    data: List<T>,
    selectedData: List<T>,
    onApply: (List<T>) -> Unit,
    onReset: () -> Unit,
    allowMultiple: Boolean,
    searchHint: String,
    showCounts: Boolean,
    showHeader: Boolean,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    showSearch: Boolean = true,
    emptyMessage: String = stringResource(2131951825),
    state: MultiSelectionSheetState<T> = run {
        // The default state is built from remembered sheet, list and scope objects; because
        // remember is keyed on them and on allowMultiple, a change to any of them creates a fresh
        // state and drops the current selection and query.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val listState = rememberLazyListState()
        val scope = rememberCoroutineScope()
        remember(allowMultiple, sheetState, listState, scope) {
            MultiSelectionSheetState<T>(allowMultiple, listState, sheetState, scope)
        }
    },
) {
    // Keyed on the list value, so any selection held in the state is overwritten each time the
    // caller passes a different selectedData.
    LaunchedEffect(selectedData) {
        state.updateSelection(selectedData)
    }
    // New data is filtered with the current query, so a search typed earlier still applies after
    // the data changes.
    LaunchedEffect(data) {
        state.updateItems(data)
    }
    val keyboardVisible = keyboardAsState()
    Column(
        modifier = modifier.animateContentSize(),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        showNavigationBar(title = title, backEnabled = showCounts, onBackClick = onBack)
        if (showHeader) {
            SearchTextField(
                state.searchQuery.value,
                state::onSearchChange,
                Modifier.padding(horizontal = 16.dp),
                searchHint,
            )
        }
        // With the keyboard up the content gets IME padding; otherwise a header makes it fill the
        // height, and without a header only lists of more than 10 items fill it, e.g. 8 items wrap
        // to their content.
        Crossfade(
            targetState = state.noResults.value,
            modifier = Modifier.fillMaxWidth()
                .thenIf(keyboardVisible.value, remember<Modifier.() -> Modifier> { { imePadding() } })
                .thenIf(showHeader && !keyboardVisible.value) { fillMaxHeight() }
                .thenIf(!showHeader && data.size > 10) { fillMaxHeight() },
            label = "cross_fade",
        ) { noResults ->
            when (noResults) {
                true -> SearchEmptyState(state.searchQuery.value, title)
                false -> MultiSelectionSheetHeader(state)
            }
        }
        // Reset clears the state's selection before notifying the caller; apply passes a list
        // copied from the selected set, so the caller does not hold the state's set itself.
        ResetApplyBar(
            {
                state.updateSelection(emptyList())
                onReset()
            },
            { onApply(state.selectedItems.value.toList()) },
            state.applyEnabled.value,
            resetEnabled = showSearch,
            applyLabel = emptyMessage,
        )
    }
}
