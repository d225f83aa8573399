package theme

/**
 * Header color tokens for header areas.
 */
interface HeaderColors {
    /**
     * Title text color in header areas.
     */
    val title: Long

    /**
     * Subtitle text color in header areas.
     */
    val subtitle: Long

    /**
     * Header color presets for different color modes.
     */
    object HeaderPresets {
        /**
         * Plain singletons; ColorSchemeDefaults uses the dark preset.
         */
        val light: HeaderColors = object : HeaderColors {
            override val title = ColorConstants.headerTitle
            override val subtitle = ColorConstants.grayBg
        }

        val dark: HeaderColors = object : HeaderColors {
            // title and subtitle share one constant, the same one used by
            // BackgroundPresets.light.container.
            override val title = ColorConstants.gray100padding
            override val subtitle = ColorConstants.gray100padding
        }
    }
}
