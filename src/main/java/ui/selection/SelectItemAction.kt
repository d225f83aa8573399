/*
 * Stores the given item as the selection state's current selection when invoked.
 */
package ui.selection

import app.ui2.FilterItem
import kotlin.Unit

class SelectItemAction<T: FilterItem>(val state: SelectionState<T>, val item: T): () -> Unit {

    override fun invoke() {
        state.selectedItem.value = item
    }
}
