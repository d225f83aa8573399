package app.banner

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The toolbar's show/hide-amounts button: a click asks for the opposite of [visible]. */
@Composable
fun ToggleVisibility(visible: Boolean, onVisibilityChange: (Boolean) -> Unit, modifier: Modifier = Modifier) {
    IconButton(onClick = { onVisibilityChange(!visible) }, modifier = modifier) {
        Icon(if (visible) Icons.Filled.Star else Icons.Filled.Lock, contentDescription = null)
    }
}
