package theme

import androidx.compose.ui.graphics.Color

/**
 * Text (and content) colours as callers read them: colors.text.primary / colors.content.secondary.
 * primary is the scheme's PrimaryColors colour, secondary its SecondaryColors colour.
 */
class TextColors(val primary: Color, val secondary: Color, val disabled: Color) {
    val color: Color get() = primary
    val emphasis: Color get() = primary
    val main: Color get() = primary
    val standard: Color get() = primary
    val normal: Color get() = primary
    val tint: Color get() = primary
    fun primary(): Color = primary
    fun secondary(): Color = secondary
    fun color(): Color = primary
    fun main(): Color = primary
    fun base(): Color = primary
    fun input(): Color = primary
    fun value(): Color = primary
}
