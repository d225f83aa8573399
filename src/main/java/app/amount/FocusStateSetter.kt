/*
 * Writes a boolean into shared state from a callback argument: kind 0 copies it, kind 1 negates
 * it, others take FocusState.hasFocus.
 */
package app.amount

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class FocusStateSetter(private val state: MutableState<Boolean>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> state.value = (p1 as Boolean)
            1 -> state.value = !(p1 as Boolean)
            else -> state.value = (p1 as FocusState).hasFocus
        }
    }
}
