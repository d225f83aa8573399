/*
 * Shows a bottom sheet for picking one item from a list, with an optional search field, then
 * applying or clearing that pick. SingleSelectionSheet places SingleSelectionSheetContainer inside
 * ZBottomSheetNoBar, and the container drives a SelectionState. Effects copy the caller's
 * selection and data into that state. Thumbnail rows read filteredItems and selectedItem from it,
 * and row taps write selectedItem back through SelectItemAction. Apply passes the current
 * selection to onApply only when one exists, while Reset clears it locally before calling onReset.
 */
package ui.selection

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.ExpansionMode
import app.banner.ZBottomSheetNoBar
import app.banner.showNavigationBar
import app.keyboard.keyboardAsState
import app.ui.util.applyIf
import app.ui2.CheckboxRow
import app.ui2.FilterItem
import app.ui2.SearchEmptyState
import app.ui2.SearchTextField
import filter.ResetApplyBar

@Composable
fun <T : FilterItem> SingleSelectionSheet(
    title: String,
    list: List<T>,
    selectedItem: T?,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    onApply: (T) -> Unit,
    onReset: () -> Unit,
    modifier: Modifier = Modifier,
    buttonsEnabled: Boolean = true,
    buttonText: String = stringResource(R.string.zs_select),
    searchHint: String = stringResource(R.string.zs_search),
    showSearch: Boolean = false,
    expansionMode: ExpansionMode = ExpansionMode.Normal,
    dismissible: Boolean = false
) {
    // onDismiss is used both for dismissing the sheet and as the container's back action.
    ZBottomSheetNoBar(
        sheetState = sheetState,
        modifier = modifier,
        onDismiss = onDismiss,
        expansionMode = expansionMode
    ) {
        SingleSelectionSheetContainer(
            title = title,
            data = list,
            selectedItem = selectedItem,
            onApply = onApply,
            onReset = onReset,
            searchHint = searchHint,
            onBack = onDismiss,
            dismissible = dismissible,
            showSearch = showSearch,
            buttonsEnabled = buttonsEnabled,
            buttonText = buttonText,
        )
    }

}


@Composable
fun <T : FilterItem> SingleSelectionSheetContainer(
    title: String,
    data: List<T>,
    selectedItem: T?,
    onApply: (T) -> Unit,
    onReset: () -> Unit,
    searchHint: String,
    dismissible: Boolean,
    showSearch: Boolean,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    buttonsEnabled: Boolean = true,
    buttonText: String = stringResource(R.string.zs_select),
    state: SelectionState<T> = run {
        val listState = rememberLazyListState()
        val coroutineScope = rememberCoroutineScope()
        remember(listState, coroutineScope) { SelectionState(listState, coroutineScope) }
    }
) {

    // Re-syncs the local pick whenever the caller's selectedItem changes, overwriting any row the
    // user tapped since.
    LaunchedEffect(selectedItem) {
        state.selectedItem.value = selectedItem
    }

    // Both lists are reset to the new data, so a search filter already applied is dropped while
    // searchQuery keeps its text.
    LaunchedEffect(data) {
        state.allItems = data
        state.filteredItems.value = data
    }

    val keyboardVisible = keyboardAsState()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        showNavigationBar(
            title,
            backEnabled = dismissible,
            onBackClick = onBack
        )

        if (showSearch) {
            SearchTextField(
                text = state.searchQuery.value,
                onValueChange = state::onSearchChange,
                modifier = Modifier.padding(horizontal = 16.dp),
                placeholder = searchHint
            )
        }

        val isEmpty by state.isEmpty

        // With the keyboard shown the area takes the remaining weight. With search and no keyboard
        // it is capped at half height. Without search, only lists longer than 10 items are capped.
        // For example, 12 items and no search gives fillMaxHeight(0.5f), while 10 items fill only
        // the width.
        Crossfade(
            targetState = isEmpty,
            modifier = Modifier
                .fillMaxWidth()
                .applyIf(keyboardVisible.value) {
                    weight(1f)
                }
                .applyIf(showSearch && !keyboardVisible.value) {
                    fillMaxHeight(0.5f)
                }
                .applyIf(!showSearch && data.size > 10) {
                    fillMaxHeight(0.5f)
                },
            label = "cross_fade"
        ) { empty ->
            if (empty) {
                SearchEmptyState(
                    searchText = state.searchQuery.value,
                    title = title
                )
            } else {
                Thumbnail(state)
            }
        }
        // Reset is enabled only while something is selected. Apply depends only on buttonsEnabled,
        // so tapping Apply with nothing selected does nothing because the let is skipped.
        val canReset = state.selectedItem.value != null
        ResetApplyBar(
            applyLabel = buttonText,
            onReset = {
                state.selectedItem.value = null
                onReset()
            },
            onApply = {
                state.selectedItem.value?.let(onApply)
            },
            resetEnabled = canReset,
            applyEnabled = buttonsEnabled
        )
    }
}


/**
 * Draws the filtered items as checkbox rows, scrolled by the state's listState. The 1.333 aspect
 * ratio sets height from width, so a 360dp width gives 270dp.
 */
@Composable
fun <T : FilterItem> Thumbnail(state: SelectionState<T>) {
    val listState = state.listState

    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1.3333333333f),
        state = listState,
        horizontalAlignment = Alignment.Start
    ) {
        // A row is checked when its item equals the selection under ==. Each row's click handler
        // is remembered per state and item, so the same SelectItemAction is reused across
        // recompositions.
        items(state.filteredItems.value) { item ->
            CheckboxRow(
                id = item.iconRes,
                subtitle = item.subtitle,
                title = item.title,
                checked = item == state.selectedItem.value,
                onClick = remember(state, item) { SelectItemAction(state, item) },
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 10.dp),
            )
        }
    }
}
