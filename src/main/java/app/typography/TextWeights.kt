package app.typography

import androidx.compose.ui.text.TextStyle
import app.ui.util.bold
import app.ui.util.emphasized as semiBold

/** The style in semi-bold (the UI kit's emphasized weight). */
fun TextStyle.emphasized(): TextStyle = semiBold

/** The style in bold, for headings that stand out more than emphasized text. */
fun TextStyle.strong(): TextStyle = bold
