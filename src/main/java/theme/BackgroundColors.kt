package theme

/**
 * Background color tokens for main app surfaces, with light and dark presets.
 */
interface BackgroundColors {
    /**
     * Every token is a color held as a Long; both presets below take each value from
     * ColorConstants.
     */
    val container: Long

    val containerHover: Long

    val containerPressed: Long

    val containerDisabled: Long

    val containerSelected: Long

    val containerFocused: Long

    val containerActive: Long

    /** The container colour as a Color, as callers read it (colors.background.primary). */
    val primary: androidx.compose.ui.graphics.Color get() = androidx.compose.ui.graphics.Color(container)

    /** The hover container colour, read as colors.background.secondary. */
    val secondary: androidx.compose.ui.graphics.Color get() = androidx.compose.ui.graphics.Color(containerHover)

    /** Other names callers read: the container forms are primary, the muted forms secondary. */
    val main: androidx.compose.ui.graphics.Color get() = primary
    val base: androidx.compose.ui.graphics.Color get() = primary
    val card: androidx.compose.ui.graphics.Color get() = primary
    val surface: androidx.compose.ui.graphics.Color get() = primary
    val elevated: androidx.compose.ui.graphics.Color get() = primary
    val muted: androidx.compose.ui.graphics.Color get() = secondary
    val subtle: androidx.compose.ui.graphics.Color get() = secondary
    val tertiary: androidx.compose.ui.graphics.Color get() = secondary
    val iconCircle: androidx.compose.ui.graphics.Color get() = secondary
    fun primary(): androidx.compose.ui.graphics.Color = primary
    fun main(): androidx.compose.ui.graphics.Color = primary
    fun secondary(): androidx.compose.ui.graphics.Color = secondary
    fun muted(): androidx.compose.ui.graphics.Color = secondary

    /**
     * Background presets for different color modes.
     */
    object BackgroundPresets {
        /** Light mode preset */
        val light: BackgroundColors = object : BackgroundColors {
            // In this preset container and containerDisabled share one constant, and
            // containerHover, containerFocused and containerActive share another, so changing a
            // constant moves all of them.
            override val container = ColorConstants.gray100padding
            override val containerHover = ColorConstants.containerHover
            override val containerPressed = ColorConstants.borderColorLink
            override val containerDisabled = ColorConstants.gray100padding
            override val containerSelected = ColorConstants.containerSelected
            override val containerFocused = ColorConstants.containerHover
            override val containerActive = ColorConstants.containerHover
        }

        /** Dark mode preset */
        val dark: BackgroundColors = object : BackgroundColors {
            // Here container and containerHover share a constant, as do containerDisabled and
            // containerSelected.
            override val container = ColorConstants.darkContainer
            override val containerHover = ColorConstants.darkContainer
            override val containerPressed = ColorConstants.darkContainerPressed
            override val containerDisabled = ColorConstants.headerTitle
            override val containerSelected = ColorConstants.headerTitle
            override val containerFocused = ColorConstants.transparent
            override val containerActive = ColorConstants.darkContainerActive
        }
    }
}
