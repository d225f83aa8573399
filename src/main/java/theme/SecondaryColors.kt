package theme

import androidx.compose.ui.graphics.Color

/**
 * Colour of secondary content (subtitles, unselected items), set against PrimaryColors. muted is a
 * lighter shade of the same hue. The other names all return main.
 */
enum class SecondaryColors(val main: Color, val muted: Color) {
    Gray(Color(ColorConstants.iconNeutral), Color(ColorConstants.grayBrightDark)),
    Orange(Color(0xFFBF360CL), Color(ColorConstants.iconOrange));

    val text: Color get() = main
    val content: Color get() = main
    val value: Color get() = main
    val color: Color get() = main

    val normal: Color get() = main
    val primary: Color get() = main
    val base: Color get() = main
    val default: Color get() = main

    fun toColor(): Color = main
    fun color(): Color = main
    fun base(): Color = main
    fun normal(): Color = main
    fun value(): Color = main
}
