/*
 * Flips one item's membership in the sheet's selection and then updates the select-all indicator;
 * the incoming toggle value is not read.
 */
package app.filter

import app.banner.ToggleState
import app.ui2.FilterItem

class ToggleItemAction(
    private val state: MultiSelectionSheetState<FilterItem>,
    private val item: FilterItem
) : Function1<ToggleState, Unit> {
    override fun invoke(state: ToggleState) {
        val current = this.state.selectedItems.value.toMutableSet()
        if (current.contains(item)) current.remove(item) else current.add(item)
        // A non-empty selection shows Indeterminate, never On; an empty one shows Off.
        this.state.selectAllState.value = if (current.isNotEmpty()) {
            ToggleState.Indeterminate
        } else {
            ToggleState.Off
        }
        this.state.selectedItems.value = current
    }
}
