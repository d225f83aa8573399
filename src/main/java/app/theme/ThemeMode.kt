package app.theme

/**
 * The user's appearance choice, stored as value under the ui_theme_mode key: 0 follows the
 * system, 1 is light, 2 is dark.
 */
sealed class ThemeMode(val value: Int) {
    data object SystemMode : ThemeMode(0)
    data object LightMode : ThemeMode(1)
    data object DarkMode : ThemeMode(2)

    companion object {
        /** Any stored value other than 1 or 2 follows the system. */
        @JvmStatic
        fun fromMode(mode: Int?): ThemeMode = when (mode) {
            1 -> LightMode
            2 -> DarkMode
            else -> SystemMode
        }
    }
}
