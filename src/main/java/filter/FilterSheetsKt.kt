package filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.core.orFalse
import daterange.DateRangeBottomSheet
import app.daterange.DateRangeItem
import app.banner.showNavigationBar
import app.banner.VerticalSpacer
import app.banner.ZBottomSheetNoBar
import multiselection.MultiSelectionSheetContainer
import singleselection.SingleSelectionSheetContainer
import ui.FilterSheetState

/**
 * Two items share the title "title3" but have different uniqueIds, so each entry is told apart by
 * uniqueId, not by title.
 */
val sampleItems = listOf(
    FilterItem(title = "title1", uniqueId = "uniqueId1"),
    FilterItem(title = "title2", uniqueId = "uniqueId2"),
    FilterItem(title = "title3", uniqueId = "uniqueId3"),
    FilterItem(title = "title3", uniqueId = "uniqueId4")
)

@Composable
fun DateRangeSheet(state: FilterSheetState, modifier: Modifier = Modifier) {
    val hideDateRangeSheet = state::hideDateRangeSheet
    val lastSelection = state.lastSelection.value
    val lastSelectedDateRange = lastSelection?.second
    val update =
        { dateRangeItem: DateRangeItem? -> state.updateFilterList(dateRangeItem) }
    // With no last selection the date sheet falls back to allowBack = false.
    val allowBack = state.lastSelection.value?.first?.allowBack

    DateRangeBottomSheet(
        hideDateRangeSheet,
        lastSelectedDateRange,
        update,
        modifier,
        allowBack.orFalse()
    )
}

@Composable
internal fun FilterOptionsList(
    onApply: () -> Unit,
    onReset: () -> Unit,
    showSearch: Boolean,
    multiSelect: Boolean,
    sheetTitle: String,
    filterList: List<Pair<FilterDataItem<*>, String>>,
    onFilterClick: (FilterKey) -> Unit,
    modifier: Modifier = Modifier,
    sheetSubtitle: String = stringResource(2131951825),
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(10.0.dp), horizontalAlignment =
            Alignment.Start
    ) {
        showNavigationBar(title = sheetTitle)
        filterList.forEach { pair ->
            val (filterData, selectionStatus) = pair
            val onClick = { onFilterClick(pair.first.key) }
            FilterOptionRow(
                iconRes = filterData.iconRes,
                title = filterData.key.title,
                selectionStatus = selectionStatus,
                onClick = onClick
            )
        }
        VerticalSpacer(5)

        // Reset is enabled by showSearch and Apply by multiSelect; FiltersBottomSheet passes
        // isResetEnabled and isApplyEnabled into them. sheetSubtitle becomes the apply button
        // text.
        ResetApplyBar(
            onReset = onReset,
            onApply = onApply,
            enableReset = showSearch,
            enableApply = multiSelect,
            modifier = Modifier.padding(horizontal = 16.dp),
            applyText = sheetSubtitle
        )
    }
}

@Composable
fun FiltersBottomSheet(
    showSearch: Boolean,
    sheetTitle: String,
    onApply: (FilterStateMap) -> Unit,
    onDismiss: () -> Unit,
    onReset: () -> Unit,
    modifier: Modifier = Modifier,
    appliedFilters: FilterStateMap? = null,
    sheetSubtitle: String = stringResource(2131951825),
    filterState: FilterBuilder.() -> Unit,
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Sheet state survives recomposition and is rebuilt only when the coroutine scope or context
    // changes.
    val kotlinViewState = remember(scope, context) { FilterSheetState(scope, context) }
    // The builder is built afresh on every recomposition from the filterState lambda.
    val builder = FilterBuilder().apply(filterState)
    LaunchedEffect(builder) {
        kotlinViewState.keepSelection.value = builder.keepSelection
    }
    // Load the filters into the state each time the sheet is shown
    LaunchedEffect(showSearch) {
        // Filters load only when the sheet turns visible; hiding it leaves the loaded state in
        // place.
        if (showSearch) {
            kotlinViewState.initFilters(appliedFilters, builder)
        }
    }
    ZBottomSheetNoBar(
        visible = showSearch,
        onDismiss = onDismiss,
        modifier = modifier
    ) {
        // Sub-sheets take priority in a fixed order: multi-selection, then single-selection, then
        // date range. The filter list shows only when none of them is open.
        if (kotlinViewState.multiSelectionSheet() != null) {
            MultiSelectionSheet(state = kotlinViewState)
        } else if (kotlinViewState.singleSelectionSheet() != null) {
            SingleSelectionSheet(state = kotlinViewState)
        } else if (kotlinViewState.lastSelection.value != null) {
            DateRangeSheet(state = kotlinViewState)
        } else {
            FilterOptionsList(
                onApply = { onApply(kotlinViewState.selectedFilters()) },
                onReset = {
                    kotlinViewState.resetFilters()
                    onReset()
                },
                showSearch = kotlinViewState.isResetEnabled.value,
                multiSelect = kotlinViewState.isApplyEnabled.value,
                sheetTitle = sheetTitle,
                filterList = kotlinViewState.filterList,
                onFilterClick = kotlinViewState::showSelectionSheet,
                sheetSubtitle = sheetSubtitle
            )
        }
    }
}

@Composable
internal fun MultiSelectionSheet(state: FilterSheetState, modifier: Modifier = Modifier) {
    val multiSelectionSheet = state.multiSelectionSheet()
    val first = multiSelectionSheet?.first
    // Every field falls back to empty text or false, so the container still renders when no
    // multi-selection sheet is open.
    val sheetTitle = first?.key?.title.orEmpty()
    val filterOptions = multiSelectionSheet?.first?.filterOptions.orEmpty()
    val selectionIds = multiSelectionSheet?.third.orEmpty()
    val searchHint = multiSelectionSheet?.first?.searchHint.orEmpty()
    val hideMultiSelectionSheet = state::hideMultiSelectionSheet
    val resetMultiSelection = state::resetMultiSelection
    val allowBack = multiSelectionSheet?.first?.allowBack
    val allowSearch = multiSelectionSheet?.first?.allowSearch
    // In the multi-selection triple, second is the has-selection flag and third the selected ids.
    val hasSelection = multiSelectionSheet?.second

    MultiSelectionSheetContainer(
        title = sheetTitle,
        filterOptions = filterOptions,
        selection = selectionIds,
        onApply = { state.updateFilterList(it) },
        onReset = resetMultiSelection,
        hasSelection = hasSelection.orFalse(),
        searchHint = searchHint,
        allowSearch = allowSearch.orFalse(),
        allowBack = allowBack.orFalse(),
        onDismiss = hideMultiSelectionSheet,
        modifier = modifier
    )
}

@Composable
internal fun SingleSelectionSheet(state: FilterSheetState, modifier: Modifier = Modifier) {
    val singleSelectionSheet = state.singleSelectionSheet()
    val sheetTitle = singleSelectionSheet?.first?.key?.title.orEmpty()
    val filterOptions = singleSelectionSheet?.first?.filterOptions.orEmpty()
    // In the single-selection pair, second is the chosen id, which may be null.
    val selectionId = singleSelectionSheet?.second
    val hideSingleSelectionSheet = state::hideSingleSelectionSheet
    val resetSingleSelection = state::resetSingleSelection
    val allowSearch = singleSelectionSheet?.first?.allowSearch
    val allowBack = singleSelectionSheet?.first?.allowBack
    val selectionHint: String? = singleSelectionSheet?.first?.selectionHint
    val searchHint = singleSelectionSheet?.first?.searchHint.orEmpty()

    // isLoading is always false here.
    SingleSelectionSheetContainer(
        title = sheetTitle,
        filterOptions = filterOptions,
        selectionId = selectionId,
        onApply = { state.updateFilterList(it) },
        onReset = resetSingleSelection,
        selectionHint = selectionHint.orEmpty(),
        allowBack = allowBack.orFalse(),
        allowSearch = allowSearch.orFalse(),
        searchHint = searchHint,
        onDismiss = hideSingleSelectionSheet,
        modifier = modifier,
        isLoading = false
    )
}
