package app.history.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import app.synenia.PackHistoryUiData

// Index 0 stores the selected item, the others store a field's focus state
internal class SelectionHandler(
    private val state: MutableState<Any?>,
    private val index: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (index) {
            // The cast throws if the value is not the type this index expects. Index 1 and above
            // store only hasFocus.
            0 -> state.value = value as PackHistoryUiData
            1 -> state.value = (value as FocusState).hasFocus
            else -> state.value = (value as FocusState).hasFocus
        }
    }
}
