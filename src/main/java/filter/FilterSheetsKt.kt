/*
 * Builds the Compose bottom sheet for filters. FiltersBottomSheet creates a FilterSheetState,
 * fills it from the builder and the applied filters when the sheet becomes visible, and then picks
 * which content to show from that state. A multi-selection result comes first, then a
 * single-selection result, then a pending date range; otherwise the list of filters is shown. Each
 * child sheet reads its data from the shared state and reports user actions by building an action
 * object with the state and invoking it at once, or by calling a state reset method.
 */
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
import app.daterange.DateRangeSheet as DateRangeBottomSheet
import app.daterange.DateRangeItem
import app.banner.showNavigationBar
import app.banner.VerticalSpacer
import app.banner.ZBottomSheetNoBar
import app.filter.MultiSelectionSheetContainer
import ui.selection.SingleSelectionSheetContainer
import ui.ApplyMultiSelectionAction
import ui.ApplySingleSelectionAction
import ui.ClearPreSelectionsAction
import ui.DateRangeSelectAction
import ui.FilterSheetState
import ui.HideDateRangeSheetAction
import ui.HideMultiSelectionSheetAction
import ui.HideSingleSelectionSheetAction
import ui.OnFilterClickAction

/**
 * Four fixed items; the last two share the title "title3" but have different unique ids.
 */
val sampleItems = listOf(
    SimpleFilterItem(title = "title1", uniqueId = "uniqueId1"),
    SimpleFilterItem(title = "title2", uniqueId = "uniqueId2"),
    SimpleFilterItem(title = "title3", uniqueId = "uniqueId3"),
    SimpleFilterItem(title = "title3", uniqueId = "uniqueId4")
)

/**
 * Shows the date range picker for the filter held in state.lastSelection. The pair's second value
 * is the current range and its first supplies allowBack, which becomes false when the selection or
 * the flag is null.
 */
@Composable
fun DateRangeSheet(state: FilterSheetState, modifier: Modifier = Modifier) {
    val hideDateRangeSheet = { HideDateRangeSheetAction(state)() }
    val lastSelection = state.lastSelection.value
    val lastSelectedDateRange = lastSelection?.second
    // Each picked range, which may be null, goes through DateRangeSelectAction rather than being
    // written into the state here.
    val update =
        { dateRangeItem: DateRangeItem? -> DateRangeSelectAction(state, dateRangeItem)() }
    val allowBack = state.lastSelection.value?.first?.allowBack

    DateRangeBottomSheet(
        hideDateRangeSheet,
        lastSelectedDateRange,
        update,
        modifier,
        allowBack.orFalse()
    )
}

/**
 * Lists every filter with its current selection text, followed by a reset/apply bar. showSearch is
 * passed on as resetEnabled, multiSelect as applyEnabled, and sheetSubtitle as the apply button
 * label.
 */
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
        // Each pair holds the filter data and the text shown as that row's subtitle; a row click
        // reports only the filter's key.
        filterList.forEach { pair ->
            val (filterData, selectionStatus) = pair
            val onClick = { onFilterClick(pair.first.key) }
            TitledRow(
                iconRes = filterData.icon,
                title = filterData.key.title,
                subTitle = selectionStatus,
                onClick = onClick
            )
        }
        VerticalSpacer(5)

        ResetApplyBar(
            onReset = onReset,
            onApply = onApply,
            resetEnabled = showSearch,
            applyEnabled = multiSelect,
            modifier = Modifier.padding(horizontal = 16.dp),
            applyLabel = sheetSubtitle
        )
    }
}

/**
 * showSearch controls whether the sheet is visible, filterState configures a FilterBuilder, and
 * onApply receives a new FilterStateMap built from the current selections.
 */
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
    // Remembered with scope and context as keys, so selections survive recomposition; a new scope
    // or context produces a fresh state.
    val kotlinViewState = remember(scope, context) { FilterSheetState(scope, context) }
    // Rebuilt on every composition by running the caller's filterState block on a new
    // FilterBuilder.
    val builder = FilterBuilder().apply(filterState)
    // Copies keepSelection into the state; the effect runs again whenever the builder key is not
    // equal to the previous one.
    LaunchedEffect(builder) {
        kotlinViewState.keepSelection.value = builder.keepSelection
    }
    // Load the filters into the state each time the sheet is shown
    LaunchedEffect(showSearch) {
        // When the sheet hides, the effect still restarts but does nothing, so the state keeps its
        // values until the next show, when initFilters reloads them from appliedFilters and the
        // builder.
        if (showSearch) {
            kotlinViewState.initFilters(appliedFilters, builder)
        }
    }
    ZBottomSheetNoBar(
        visible = showSearch,
        onDismiss = onDismiss,
        modifier = modifier
    ) {
        // The order of these checks sets precedence: if the state holds both a multi-selection and
        // a single-selection result, the multi-selection sheet is shown.
        if (kotlinViewState.getResultsProvider() != null) {
            MultiSelectionSheet(state = kotlinViewState)
        } else if (kotlinViewState.getSelectedResult() != null) {
            SingleSelectionSheet(state = kotlinViewState)
        } else if (kotlinViewState.lastSelection.value != null) {
            DateRangeSheet(state = kotlinViewState)
        } else {
            // Apply copies every entry of selectedFilters into a new FilterStateMap. Reset first
            // clears the pre-selections in the state and then calls the caller's onReset.
            FilterOptionsList(
                onApply = { onApply(FilterStateMap().apply { states.putAll(kotlinViewState.selectedFilters) }) },
                onReset = {
                    ClearPreSelectionsAction(kotlinViewState)()
                    onReset()
                },
                showSearch = kotlinViewState.hasAnyFilter.value,
                multiSelect = kotlinViewState.isButtonEnabled.value,
                sheetTitle = sheetTitle,
                filterList = kotlinViewState.filterList,
                onFilterClick = { OnFilterClickAction(kotlinViewState, it)() },
                sheetSubtitle = sheetSubtitle
            )
        }
    }
}

/**
 * Reads the triple from getResultsProvider: first is the filter data, second sets allowMultiple,
 * and third holds the selected ids. Missing values fall back to empty or false, allowSearch
 * controls the header, and allowBack is passed as showCounts.
 */
@Composable
internal fun MultiSelectionSheet(state: FilterSheetState, modifier: Modifier = Modifier) {
    val multiSelectionSheet = state.getResultsProvider()
    val first = multiSelectionSheet?.first
    val sheetTitle = first?.key?.title.orEmpty()
    val filterOptions = multiSelectionSheet?.first?.filterOptions.orEmpty()
    val selectionIds = multiSelectionSheet?.third.orEmpty()
    val searchHint = multiSelectionSheet?.first?.searchHint.orEmpty()
    val hideMultiSelectionSheet = { HideMultiSelectionSheetAction(state)() }
    // A bound reference, so the container calls the state's resetMultiSelection directly without
    // an action object.
    val resetMultiSelection = state::resetMultiSelection
    val allowBack = multiSelectionSheet?.first?.allowBack
    val allowSearch = multiSelectionSheet?.first?.allowSearch
    val hasSelection = multiSelectionSheet?.second

    MultiSelectionSheetContainer(
        title = sheetTitle,
        data = filterOptions,
        selectedData = selectionIds,
        onApply = { ApplyMultiSelectionAction(state, it)() },
        onReset = resetMultiSelection,
        allowMultiple = hasSelection.orFalse(),
        searchHint = searchHint,
        showHeader = allowSearch.orFalse(),
        showCounts = allowBack.orFalse(),
        onBack = hideMultiSelectionSheet,
        modifier = modifier
    )
}

/**
 * Reads the pair from getSelectedResult: first is the filter data and second is the selected item,
 * passed on as is even when null. applyButtonText becomes the button text, or empty when null.
 * allowBack is passed as dismissible and allowSearch as showSearch, and back hides the sheet
 * through HideSingleSelectionSheetAction.
 */
@Composable
internal fun SingleSelectionSheet(state: FilterSheetState, modifier: Modifier = Modifier) {
    val singleSelectionSheet = state.getSelectedResult()
    val sheetTitle = singleSelectionSheet?.first?.key?.title.orEmpty()
    val filterOptions = singleSelectionSheet?.first?.filterOptions.orEmpty()
    val selectionId = singleSelectionSheet?.second
    val hideSingleSelectionSheet = { HideSingleSelectionSheetAction(state)() }
    val resetSingleSelection = state::resetSingleSelection
    val allowSearch = singleSelectionSheet?.first?.allowSearch
    val allowBack = singleSelectionSheet?.first?.allowBack
    val selectionHint: String? = singleSelectionSheet?.first?.applyButtonText
    val searchHint = singleSelectionSheet?.first?.searchHint.orEmpty()

    SingleSelectionSheetContainer(
        title = sheetTitle,
        data = filterOptions,
        selectedItem = selectionId,
        onApply = { ApplySingleSelectionAction(state, it)() },
        onReset = resetSingleSelection,
        buttonText = selectionHint.orEmpty(),
        dismissible = allowBack.orFalse(),
        showSearch = allowSearch.orFalse(),
        searchHint = searchHint,
        onBack = hideSingleSelectionSheet,
        modifier = modifier,
    )
}
