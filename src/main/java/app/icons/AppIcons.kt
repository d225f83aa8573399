package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.ui.graphics.vector.ImageVector
import app.icon.ColorPalette

/** The app's icons as these callers read them (vectors). */
object AppIcons {
    val Info: ImageVector get() = ColorPalette.Info
    val Dropdown: ImageVector get() = Icons.Filled.KeyboardArrowDown
    val calendar: Int get() = ralrevik.application.R.drawable.ic_calendar
}
