package theme

import androidx.compose.ui.graphics.Color

/** Colour of dividers and outlines. */
enum class StrokeColors(val primary: Color) {
    Gray(Color(ColorConstants.border)),
}
