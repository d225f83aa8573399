package app.ui.state

import androidx.compose.ui.state.ToggleableState

/** true gives On, false Off, and null (no choice yet) Indeterminate. */
fun Boolean?.toSelectionState(): ToggleableState = when (this) {
    true -> ToggleableState.On
    false -> ToggleableState.Off
    null -> ToggleableState.Indeterminate
}
