package theme

/**
 * Input-specific color tokens for input components, covering field borders,
 * fills, text and hints.
 */
interface InputColors {
    /**
     * Field border color for input components.
     */
    val fieldBorder: Long

    /**
     * Field background color for input components.
     */
    val fieldFill: Long

    /**
     * Field text color for input components.
     */
    val fieldText: Long

    /**
     * Field hint/placeholder text color.
     */
    val fieldHint: Long

    /**
     * Input color presets for different color modes.
     */
    object InputPresets {
        /** Light mode preset */
        val light: InputColors = object : InputColors {
            override val fieldBorder = ColorConstants.borderColorLink
            override val fieldFill = ColorConstants.containerHover
            override val fieldText = ColorConstants.containerHover
            override val fieldHint = ColorConstants.containerHover
        }

        /** Dark mode preset */
        val dark: InputColors = object : InputColors {
            // fieldBorder and fieldHint take darkContainer, the same value as
            // BackgroundPresets.dark.container. fieldFill takes transparent, as
            // BackgroundPresets.dark.containerFocused does.
            override val fieldBorder = ColorConstants.darkContainer
            override val fieldFill = ColorConstants.transparent
            override val fieldText = ColorConstants.headerTitle
            override val fieldHint = ColorConstants.darkContainer
        }
    }
}
