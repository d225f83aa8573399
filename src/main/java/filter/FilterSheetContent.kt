/*
 * Stores the arguments of a filter sheet call so the composer can run it again: invoke passes them
 * to FilterBottomSheet, which restarts the group and takes defaults from a bitmask. The file-level
 * suppression is what allows calls to updateChangedFlags, which the Compose runtime keeps
 * internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package filter

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.crypto.ui.restartComposable
import app.ui2.FilterItem

// Re-invokes the filter bottom sheet with the captured arguments when its group is recomposed.
class FilterSheetContent<T : FilterItem>(
    val onApply: () -> Unit,
    val onReset: () -> Unit,
    val showSearch: Boolean,
    val multiSelect: Boolean,
    val sheetTitle: String,
    val filterList: List<Pair<FilterDataItem<*>, String>>,
    val onFilterClick: (FilterKey) -> Unit,
    val modifier: Modifier?,
    val sheetSubtitle: String?,
    val titleRes: Int,
    val flags: Int,
) : (Composer, Int) -> Unit {
    /**
     * The changed value from the composer is not used: titleRes with its lowest bit set, passed
     * through updateChangedFlags, becomes the changed mask, and flags becomes the defaults mask.
     */
    override fun invoke(composer: Composer, changed: Int) {
        FilterBottomSheet(
            onApply,
            onReset,
            showSearch,
            multiSelect,
            sheetTitle,
            filterList,
            onFilterClick,
            modifier,
            sheetSubtitle,
            composer,
            updateChangedFlags(titleRes or 1),
            flags
        )
    }
}

/**
 * The restart entry of FilterSheetsKt's FilterOptionsList, under the name this lambda calls it by
 * (same nine parameters); a set defaults bit takes that parameter's default.
 */
private fun FilterBottomSheet(
    onApply: () -> Unit, onReset: () -> Unit, showSearch: Boolean, multiSelect: Boolean, sheetTitle: String,
    filterList: List<Pair<FilterDataItem<*>, String>>, onFilterClick: (FilterKey) -> Unit, modifier: Modifier?,
    sheetSubtitle: String?, composer: Composer, changed: Int, defaults: Int
) = restartComposable(composer, changed) {
    // Bit 128 forces the plain Modifier; otherwise a null modifier also falls back to it, so
    // defaults 0 with a null modifier still gives Modifier.
    val sheetModifier = if (defaults and 128 != 0) Modifier else modifier ?: Modifier
    // Bit 256 or a null subtitle drops the argument, so FilterOptionsList uses its own default;
    // defaults 384 applies both fallbacks.
    if (defaults and 256 != 0 || sheetSubtitle == null) {
        FilterOptionsList(onApply, onReset, showSearch, multiSelect, sheetTitle, filterList, onFilterClick, sheetModifier)
    } else {
        FilterOptionsList(onApply, onReset, showSearch, multiSelect, sheetTitle, filterList, onFilterClick, sheetModifier, sheetSubtitle)
    }
}
