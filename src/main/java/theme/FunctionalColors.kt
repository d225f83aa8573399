/*
 * Declares fifteen functional colour tokens as raw Long values and supplies a light and a dark
 * preset. Each preset is an anonymous object filled from ColorConstants. The presets differ only
 * in surface, error, overlay and shadow; the other eleven tokens take the same constants in both.
 */
package theme

/**
 * Functional color tokens for semantic UI elements such as labels, surfaces
 * and status states, with light and dark presets.
 */
interface FunctionalColors {
    val label: Long

    val labelMuted: Long

    val icon: Long

    val iconMuted: Long

    val border: Long

    /**
     * ColorScheme turns surface and surfaceMuted into Color for its surface group.
     */
    val surface: Long

    val surfaceMuted: Long

    /**
     * accent feeds several ColorScheme groups: accent, highlight, state, indicator and control.
     */
    val accent: Long

    val accentMuted: Long

    val error: Long

    val success: Long

    /**
     * ColorScheme's status group reads warning. Both presets give it the same constant.
     */
    val warning: Long

    /**
     * info sits in ColorScheme's accent group right after the three toast accents.
     */
    val info: Long

    val overlay: Long

    val shadow: Long

    /**
     * Functional color presets for different color modes.
     */
    object FunctionalPresets {
        /** Light mode preset */
        val light: FunctionalColors = object : FunctionalColors {
            override val label = ColorConstants.label
            override val labelMuted = ColorConstants.grayBrightDark
            override val icon = ColorConstants.textBright
            override val iconMuted = ColorConstants.iconMuted
            override val border = ColorConstants.border
            override val surface = ColorConstants.grayInput
            override val surfaceMuted = ColorConstants.surfaceMuted
            override val accent = ColorConstants.accent
            override val accentMuted = ColorConstants.accentMuted
            // In the light preset error takes the same constant as surface, so the two move
            // together if that constant changes.
            override val error = ColorConstants.grayInput
            override val success = ColorConstants.success
            override val warning = ColorConstants.gray100val
            override val info = ColorConstants.iconBlue
            override val overlay = ColorConstants.iconOrange
            override val shadow = ColorConstants.iconNeutral
        }

        /** Dark mode preset */
        val dark: FunctionalColors = object : FunctionalColors {
            override val label = ColorConstants.label
            override val labelMuted = ColorConstants.grayBrightDark
            override val icon = ColorConstants.textBright
            override val iconMuted = ColorConstants.iconMuted
            override val border = ColorConstants.border
            // Dark surface and error both switch to textDark, which keeps them equal as in the
            // light preset.
            override val surface = ColorConstants.textDark
            override val surfaceMuted = ColorConstants.surfaceMuted
            override val accent = ColorConstants.accent
            override val accentMuted = ColorConstants.accentMuted
            override val error = ColorConstants.textDark
            override val success = ColorConstants.success
            override val warning = ColorConstants.gray100val
            override val info = ColorConstants.iconBlue
            // The dark overlay takes the same constant as labelMuted.
            override val overlay = ColorConstants.grayBrightDark
            override val shadow = ColorConstants.gray100val
        }
    }
}
