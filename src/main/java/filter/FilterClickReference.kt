/*
 * Adapts a filter sheet state into a key-click callback: each click launches OnFilterClickAction
 * in that state's scope.
 */
package filter

import kotlinx.coroutines.launch
import ui.FilterSheetState
import ui.OnFilterClickAction

class FilterClickReference(private val receiver: FilterSheetState) : (FilterKey) -> Unit {
    override fun invoke(key: FilterKey) {
        receiver.scope.launch { OnFilterClickAction(receiver, key)() }
    }
}
