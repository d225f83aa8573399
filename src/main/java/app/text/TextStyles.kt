package app.text

import androidx.compose.ui.text.TextStyle

/** The Compose text style of a typography entry; the theme's entries already are TextStyles. */
fun toTextStyle(style: TextStyle): TextStyle = style
