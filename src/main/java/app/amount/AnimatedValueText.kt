/*
 * Draws an optional label as centred, message-coloured caption text within an animated-visibility
 * scope, cut with an ellipsis after three lines.
 */
package app.amount

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.ui.util.withTitleTextStyle

class AnimatedValueText(private val label: String?) {
    @Composable
    operator fun androidx.compose.animation.AnimatedVisibilityScope.invoke() {
        // A null label shows as empty text rather than removing the Text.
        val text = label ?: ""
        val style = app.theme2.StyleLocal.localStyle.current

        Text(
            text,
            color = style.colors.message.base(),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = withTitleTextStyle(style.typography.caption)
        )
    }
}
