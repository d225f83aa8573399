package app.search

import androidx.compose.runtime.MutableState
import app.ui.amount.ExpansionState

/**
 * Toggles the expansion state of a specific item in the question list.
 *
 * @property index The index of the item being toggled.
 * @property questionListExpanded The list of expansion states for each item.
 */
internal class ToggleExpandAction(
    private val index: Int,
    private val questionListExpanded: List<MutableState<ExpansionState>>
) : () -> Unit {

    /**
     * Toggles the expansion state of the specified item.
     *
     * If the item is currently expanded, it will be collapsed, and vice versa.
     *
     * @see ExpansionState
     */
    override fun invoke() {
        // index must lie within questionListExpanded, or an IndexOutOfBoundsException is thrown.
        questionListExpanded[index].value = when (questionListExpanded[index].value) {
            // Any state other than Expanded, not just Collapsed, becomes Expanded.
            ExpansionState.Expanded -> ExpansionState.Collapsed
            else -> ExpansionState.Expanded
        }
    }
}
