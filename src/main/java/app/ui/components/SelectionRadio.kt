package app.ui.components

import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.state.ToggleableState

/** A radio that is selected only for ToggleableState.On; Off and Indeterminate show it empty. */
@Composable
fun SelectionRadio(state: ToggleableState, onClick: () -> Unit, modifier: Modifier = Modifier) =
    RadioButton(selected = state == ToggleableState.On, onClick = onClick, modifier = modifier)
