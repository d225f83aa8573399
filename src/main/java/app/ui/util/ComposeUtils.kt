package app.ui.util

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * Applies modifier to a fresh Modifier, not to this, then appends it; a false condition returns
 * this unchanged.
 */
inline fun Modifier.applyIf(
    condition: Boolean,
    modifier: Modifier.() -> Modifier
): Modifier {
    return if (condition) then(modifier(Modifier)) else this
}

/**
 * A two-entry list holding the same color twice.
 */
fun colorPair(color: Color): List<Color> {
    return listOf(color, color)
}

/**
 * The three style helpers differ only in the font weight passed.
 */
inline fun TextStyle.withDefaultTextStyle(): TextStyle =
    copy(fontWeight = FontWeight.Normal)

inline fun TextStyle.withTitleTextStyle(): TextStyle =
    copy(fontWeight = FontWeight.Bold)

inline fun TextStyle.withLabelTextStyle(): TextStyle =
    copy(fontWeight = FontWeight.Medium)

/** The same helpers in call form, as most callers use them: withDefaultTextStyle(style). */
@JvmName("withDefaultTextStyleOf")
fun withDefaultTextStyle(textStyle: TextStyle): TextStyle = textStyle.withDefaultTextStyle()

@JvmName("withTitleTextStyleOf")
fun withTitleTextStyle(textStyle: TextStyle): TextStyle = textStyle.withTitleTextStyle()

@JvmName("withLabelTextStyleOf")
fun withLabelTextStyle(textStyle: TextStyle): TextStyle = textStyle.withLabelTextStyle()
