/*
 * Holds the filter sheet's state as Compose state objects: the chosen selection per filter key,
 * the filters paired with their display text, and two flags derived from them. Selections come in
 * through setSelectedFilters or initFilters, setFiltersList turns them into label text, and
 * updateButtonState recomputes the flags. Each of these does its work inside a coroutine launched
 * in scope. The reset methods and handleClick change the state first and then call the refresh
 * methods, so the labels and button follow.
 */
package ui

import android.content.Context
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import app.daterange.DateRangeType
import filter.FilterDataItem
import filter.FilterKey
import filter.FilterSelection
import filter.FilterSelection.DateFilter
import filter.FilterSelection.MultiSelectFilter
import filter.FilterSelection.SingleSelectFilter
import filter.FilterStateMap
import app.ui2.FilterItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FilterSheetState(
    internal val scope: CoroutineScope,
    private val context: Context,
) {
    /**
     * True when any real selection exists or hasPendingChanges is set.
     */
    val isButtonEnabled = mutableStateOf(false)
    /**
     * Tracks only real selections and ignores hasPendingChanges, so it can be false while the
     * button is enabled.
     */
    val hasAnyFilter = mutableStateOf(false)

    val selectedFilters = mutableStateMapOf<FilterKey, FilterSelection<*>>()
    val filterList = mutableStateListOf<Pair<FilterDataItem<*>, String>>()

    /**
     * resetMultiSelection reads the first element's key to know which selection to drop.
     */
    internal val resultsProvider = mutableStateOf<Triple<FilterDataItem<*>?, Boolean, List<FilterItem>?>?>(null)

    /**
     * resetSingleSelection reads the first element's key to know which selection to drop.
     */
    internal val selectedResult = mutableStateOf<Pair<FilterDataItem<*>, FilterItem?>?>(null)

    val lastSelection = mutableStateOf<Pair<FilterDataItem<*>, app.daterange.DateRangeItem?>?>(null)

    // Enables the button even when no filter is selected
    val hasPendingChanges = mutableStateOf(false)

    // Set from FilterBuilder.keepSelection: the sheet keeps its own picks when shown again
    val keepSelection = mutableStateOf(false)

    fun getResultsProvider(): Triple<FilterDataItem<*>?, Boolean, List<FilterItem>?>? = resultsProvider.value
    fun getSelectedResult(): Pair<FilterDataItem<*>, FilterItem?>? = selectedResult.value

    /**
     * A null map leaves selectedFilters empty, so no filter counts as selected.
     */
    fun setSelectedFilters(filters: FilterStateMap?) {
        scope.launch {
            selectedFilters.clear()
            filters?.let {
                selectedFilters.putAll(it.states)
            }
        }
    }

    fun updateButtonState() {
        scope.launch {
            // A DateFilter counts only when its range exists and is not the default; a null
            // dateRange gives null == false, which is false, so it is not counted.
            val enabled = selectedFilters.values.any { selection ->
                when (selection) {
                    is SingleSelectFilter -> selection.selectedItem != null
                    is MultiSelectFilter -> selection.selectedList.isNotEmpty()
                    is DateFilter -> selection.dateRange?.default == false
                }
            }
            isButtonEnabled.value = hasPendingChanges.value || enabled
            hasAnyFilter.value = enabled
        }
    }

    fun updateFilterList() {
        scope.launch {
            // Rebuilds the labels for the same filters, in the same order, after their selections
            // change.
            val filterKeys = filterList.map { it.first }
            setFiltersList(filterKeys)
        }
    }

    fun setFiltersList(filters: List<FilterDataItem<*>>) {
        scope.launch {
            // Filters with no stored selection, or an empty one, get an empty label.
            filterList.clear()
            // Pair each filter with the text of its current selection
            filterList.addAll(filters.map { item ->
                item to (selectedFilters[item.key]?.let { selection ->
                    when (selection) {
                        is SingleSelectFilter -> selection.selectedItem?.title ?: ""
                        is MultiSelectFilter -> selection.selectedList.joinToString { it.title }
                        is DateFilter -> {
                            // With an English locale, a custom range prints as "05 Mar 24 - 12 Mar
                            // 24". from and to are passed to Date as epoch milliseconds.
                            val simpleDateFormat = SimpleDateFormat("dd MMM yy", Locale.getDefault())
                            selection.dateRange?.let {
                                when (it.type) {
                                    DateRangeType.SevenDays -> context.getString(R.string.seven_days)
                                    DateRangeType.OneMonth -> context.getString(R.string.one_month)
                                    DateRangeType.ThreeMonths -> context.getString(R.string.three_months)
                                    DateRangeType.OneYear -> context.getString(R.string.one_year)
                                    DateRangeType.Custom -> "${simpleDateFormat.format(Date(it.from))} - ${
                                        simpleDateFormat.format(
                                            Date(it.to)
                                        )
                                    }"
                                }
                            } ?: ""
                        }
                    }
                } ?: "")
            })
        }
    }

    /**
     * Loads the builder's filters each time the sheet is shown; the selection starts from
     * filters unless keepSelection is set.
     */
    fun initFilters(filters: FilterStateMap?, builder: filter.FilterBuilder) {
        // With keepSelection set, the picks already in selectedFilters survive. Only the list and
        // button are refreshed.
        if (!keepSelection.value) setSelectedFilters(filters)
        setFiltersList(builder.items)
        updateButtonState()
    }

    /** Clears the stored selection of the filter whose multi-select sheet is open. */
    fun resetMultiSelection() {
        // With no open multi-select sheet, nothing is removed, but the labels and button are still
        // recomputed.
        getResultsProvider()?.first?.key?.let { selectedFilters.remove(it) }
        updateFilterList()
        updateButtonState()
    }

    /** Clears the stored selection of the filter whose single-select sheet is open. */
    fun resetSingleSelection() {
        getSelectedResult()?.first?.key?.let { selectedFilters.remove(it) }
        updateFilterList()
        updateButtonState()
    }

    companion object {
        /** A tap on one of the sheet's views: the selection counts as changed and the apply button is refreshed. */
        @JvmStatic
        fun handleClick(state: FilterSheetState, view: android.view.View) {
            // Setting this first means the refresh enables the button even when no filter has a
            // real selection.
            state.hasPendingChanges.value = true
            state.updateButtonState()
        }
    }
}

