package designsystem.icon

import app.icon.ColorPalette

/** The app's icons as these callers read them (drawable ids). */
object AppIcons {
    val Back: Int get() = ColorPalette.back
}
