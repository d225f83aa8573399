/*
 * Builds the TextView that HtmlText hosts: the factory captures the text, color and style, and
 * each call makes a new view set from them.
 */
package app.referral.ui

import android.content.Context
import android.widget.TextView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.core.text.HtmlCompat

class HtmlTextViewFactory(
  private val htmlText: String,
  private val color: Color,
  private val style: TextStyle,
) : Function1<Context, TextView> {

  override operator fun invoke(context: Context): TextView {
    val textView = TextView(context)
    with(textView) {
      text = htmlText.toSpanned()
      setTextColor(color.toArgb())
      // Passes the bare font size number, which TextView reads as scaled pixels, so 14.sp gives
      // 14.
      textSize = style.fontSize.value
    }
    return textView
  }
}

/** Parses the HTML text into styled text, as Html.fromHtml does in legacy mode. */
private fun String.toSpanned() = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
