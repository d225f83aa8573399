/*
 * Renders helper text in the theme's helper typography, filled with a linear gradient, spanning
 * the full width and clickable only when onClick is set. The click handler is remembered in the
 * composer and rebuilt only when onClick changes.
 */
package ui.textfield

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import app.platform.compat.Brush
import app.platform.compat.Color2
import app.runtime.Composer
import app.text.TextStyle
import app.text.style.TextAlignment
import app.theme2.Style
import app.theme2.StyleLocal
import androidx.compose.material3.Text

class HelperTextLambda(
    val text: String?,
    val gradient: List<Color2>,
    val onClick: (() -> Unit)?
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        // Skips when the low two bits of i equal 2 and the composer allows skipping; for example,
        // i = 6 gives 6 and 3 = 2.
        if ((i and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val str = text ?: ""
            val style = TextStyle.copyWith(
                (composer.consume(StyleLocal.localStyle) as Style).typography.helper,
                Brush.Companion.linearGradient(gradient),
                0L,
                33554430
            )
            val modifier = Modifier.fillMaxWidth()
            val onClick = this.onClick
            // When onClick is null, clickable is disabled, yet a no-op handler is still built and
            // remembered.
            val enabled = onClick != null
            composer.startReplaceableGroup(1790835727)
            val onClickChanged = composer.changed(onClick)
            var remembered = composer.rememberedValue()
            // Composer.Empty means nothing has been remembered yet, as on the first composition.
            if (onClickChanged || remembered === Composer.Empty) {
                val action: () -> Unit = { onClick?.invoke() }
                remembered = action
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val clickAction = remembered as () -> Unit
            composer.endReplaceableGroup()
            Text(
                str, modifier.clickable(enabled = enabled, onClick = clickAction), 0L, 0L, null, null, null, 0L, null,
                TextAlignment(6), 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65020
            )
        }
    }
}
