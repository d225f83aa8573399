package theme

import androidx.compose.ui.graphics.Color

/**
 * Colour of emphasised (primary) content such as titles, values and selected items. Callers read
 * the one colour under several names; all of them return main.
 */
enum class PrimaryColors(val main: Color) {
    Color1(Color(ColorConstants.textDark));

    val text: Color get() = main
    val content: Color get() = main
    val value: Color get() = main
    val color: Color get() = main

    val normal: Color get() = main
    val base: Color get() = main
    val default: Color get() = main

    fun toColor(): Color = main
    fun color(): Color = main
    fun base(): Color = main
    fun normal(): Color = main
    fun value(): Color = main
}
