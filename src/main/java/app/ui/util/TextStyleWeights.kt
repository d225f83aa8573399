package app.ui.util

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** The style in semi-bold, read as style.emphasized or style.emphasized(). */
val TextStyle.emphasized: TextStyle get() = copy(fontWeight = FontWeight.SemiBold)

fun TextStyle.emphasized(): TextStyle = emphasized

/** The same, in the call form emphasized(style). */
@JvmName("emphasizedStyle")
fun emphasized(style: TextStyle): TextStyle = style.emphasized

/** The semi-bold style under the name some callers use, style.semiBold(). */
fun TextStyle.semiBold(): TextStyle = emphasized

/** The style in bold, read as style.bold or style.bold(). */
val TextStyle.bold: TextStyle get() = copy(fontWeight = FontWeight.Bold)

fun TextStyle.bold(): TextStyle = bold

/** The style in medium weight, read as style.medium(). */
fun TextStyle.medium(): TextStyle = copy(fontWeight = FontWeight.Medium)

/** The style with tabular (fixed-width) digits, so changing numbers keep their width. */
fun TextStyle.numeric(): TextStyle = copy(fontFeatureSettings = "tnum")
