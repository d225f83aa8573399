package filter

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui2.FilterItem

// Re-invokes the filter bottom sheet with the captured arguments when its group is recomposed.
class FilterSheetContent<T : FilterItem>(
    val onApply: () -> Unit,
    val onReset: () -> Unit,
    val showSearch: Boolean,
    val multiSelect: Boolean,
    val sheetTitle: String,
    val filterList: List<T>,
    val onFilterClick: (T) -> Unit,
    val modifier: Modifier?,
    val sheetSubtitle: String?,
    val titleRes: Int,
    val flags: Int,
) : (Composer, Int) -> Unit {
    /**
     * The incoming changed value is not used; titleRes is passed with its lowest bit set through
     * updateChangedFlags, and flags is passed unchanged.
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
