/*
 * Shows an optional label as themed body text in an animated-visibility content slot. A null text
 * is drawn as an empty Text, and long text stops at two lines with an ellipsis.
 */
package app.amountinput

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import app.theme2.StyleLocal
import androidx.compose.material3.Text

class AnimatedLabelContent(
    val text: String?,
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(animatedScope: AnimatedVisibilityScope) {
        val value = text ?: ""

        val styles = StyleLocal.localStyle.current

        Text(
            text = value,
            color = styles.colors.text.color(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = styles.typography.body
        )
    }
}
