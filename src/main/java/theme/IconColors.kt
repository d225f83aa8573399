package theme

/**
 * Icon color tokens for icon components, with states for light and dark modes.
 */
interface IconColors {
    val tint: Long

    val tintMuted: Long

    val default: Long

    val hover: Long

    val pressed: Long

    val disabled: Long

    val active: Long

    val selected: Long

    val focus: Long

    val badge: Long

    val alert: Long

    val shadow: Long

    /** Icon colours as callers read them: the strong forms are tint, the quiet forms tintMuted. */
    val primary: androidx.compose.ui.graphics.Color get() = androidx.compose.ui.graphics.Color(tint)
    val strong: androidx.compose.ui.graphics.Color get() = primary
    val focused: androidx.compose.ui.graphics.Color get() = primary
    val secondary: androidx.compose.ui.graphics.Color get() = androidx.compose.ui.graphics.Color(tintMuted)
    val muted: androidx.compose.ui.graphics.Color get() = secondary
    val subtle: androidx.compose.ui.graphics.Color get() = secondary
    val tertiary: androidx.compose.ui.graphics.Color get() = secondary
    val neutral: androidx.compose.ui.graphics.Color get() = secondary
    val unselected: androidx.compose.ui.graphics.Color get() = secondary
    val inactive: androidx.compose.ui.graphics.Color get() = secondary
    val idle: androidx.compose.ui.graphics.Color get() = secondary
    val hint: androidx.compose.ui.graphics.Color get() = secondary
    val profit: androidx.compose.ui.graphics.Color get() = ToastColors.Gray.successAccent
    val loss: androidx.compose.ui.graphics.Color get() = ToastColors.Gray.errorAccent
    /** Status tokens, as raw-form Color values (packed, as Color.value): success is the success accent, warning the functional warning colour. */
    val success: Long get() = profit.value.toLong()
    val warning: Long get() = androidx.compose.ui.graphics.Color(ColorConstants.gray100val).value.toLong()
    fun primary(): androidx.compose.ui.graphics.Color = primary
    fun normal(): androidx.compose.ui.graphics.Color = primary
    fun focused(): androidx.compose.ui.graphics.Color = primary
    fun accent(): androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(badge)
    fun secondary(): androidx.compose.ui.graphics.Color = secondary
    fun muted(): androidx.compose.ui.graphics.Color = secondary
    fun subtle(): androidx.compose.ui.graphics.Color = secondary
    fun disabled(): androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(disabled)

    /**
     * Icon color presets for different color modes.
     */
    object IconPresets {
        /** Light mode preset */
        val light: IconColors = object : IconColors {
            // hover and focus take the same constant in this preset, so they render the same
            // color.
            override val tint = ColorConstants.iconTint
            override val tintMuted = ColorConstants.iconTintMuted
            override val default = ColorConstants.gray100padding
            override val hover = ColorConstants.grayInput
            override val pressed = ColorConstants.grayBg
            override val disabled = ColorConstants.iconNeutral
            override val active = ColorConstants.textDark
            override val selected = ColorConstants.borderColorLink
            override val focus = ColorConstants.grayInput
            override val badge = ColorConstants.iconBlue
            override val alert = ColorConstants.iconOrange
            override val shadow = ColorConstants.textBright
        }

        /** Dark mode preset */
        val dark: IconColors = object : IconColors {
            // Dark shares default, active, badge and shadow with light. tint changes to white and
            // tintMuted to transparent. hover, active and focus all take textDark.
            override val tint = ColorConstants.white
            override val tintMuted = ColorConstants.transparent
            override val default = ColorConstants.gray100padding
            override val hover = ColorConstants.textDark
            override val pressed = ColorConstants.gray100padding
            override val disabled = ColorConstants.gray100val
            override val active = ColorConstants.textDark
            override val selected = ColorConstants.graySelected
            override val focus = ColorConstants.textDark
            override val badge = ColorConstants.iconBlue
            override val alert = ColorConstants.grayBrightDark
            override val shadow = ColorConstants.textBright
        }
    }
}
