package app.ui.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.theme2.StyleLocal
import theme.PrimaryColors

/** The theme's body style, regular weight, in the given text colour. */
@Composable
fun textStyleOf(colors: PrimaryColors): TextStyle =
    StyleLocal.localStyle.current.typography.body.withDefaultTextStyle().copy(color = colors.main)
