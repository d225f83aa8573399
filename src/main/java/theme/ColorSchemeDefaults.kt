/*
 * Holds one ready-made scheme. It mixes light presets for most groups with the dark header preset
 * and the gray toast and stroke sets.
 */
package theme

import app.banner.TabColors

/**
 * Default color scheme built from the presets.
 */
object ColorSchemeDefaults {
    /**
     * Arguments are named, so their order here need not match the constructor's.
     */
    val defaultScheme: ColorScheme = ColorScheme(
        primary = PrimaryColors.Color1,
        secondary = SecondaryColors.Orange,
        background = BackgroundColors.BackgroundPresets.light,
        overlay = ColorConstants.overlay,
        icon = IconColors.IconPresets.light,
        functional = FunctionalColors.FunctionalPresets.light,
        toast = ToastColors.Gray,
        stroke = StrokeColors.Gray,
        tag = TagColors.ColorDefaults.light,
        header = HeaderColors.HeaderPresets.dark,
        input = InputColors.InputPresets.light,
        tab = TabColors.LightColors,
    )
}
