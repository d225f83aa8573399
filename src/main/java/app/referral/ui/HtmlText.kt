/*
 * Shows an HTML string in Compose through a hosted TextView, using the theme color and text size
 * unless other values are passed.
 */
package app.referral.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.util.withLabelTextStyle
import app.theme2.StyleLocal

@Composable
fun HtmlText(
  htmlText: String,
  color: Color = StyleLocal.localStyle.current.colors.textSecondary.color,
  style: TextStyle = StyleLocal.localStyle.current.typography.body.withLabelTextStyle(),
) {
  // Changing any input swaps in a fresh view, since AndroidView runs its factory only once per
  // view.
  key(htmlText, color, style) {
    AndroidView(
      factory = remember(htmlText, color, style) { HtmlTextViewFactory(htmlText, color, style) },
    )
  }
}
