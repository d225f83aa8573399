package app.text

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** The Compose text style of a typography entry; the theme's entries already are TextStyles. */
fun toTextStyle(style: TextStyle): TextStyle = style

/** A heading's weight (semi-bold) on this style. */
fun TextStyle.withHeadingTextStyle(): TextStyle = copy(fontWeight = FontWeight.SemiBold)
