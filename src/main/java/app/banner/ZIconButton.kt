package app.banner

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.icon.Icon

/** A round toolbar icon button: showIconButton with the default size and look. */
@Composable
fun ZIconButton(icon: Icon, onClick: () -> Unit, modifier: Modifier = Modifier) =
    showIconButton(icon, onClick = onClick, modifier = modifier)
