package app.ui.icon

import app.icon.ColorPalette

/** The app's icons as these callers read them (drawable ids). */
object AppIcons {
    val Menu: Int get() = ColorPalette.menuIcon
}
