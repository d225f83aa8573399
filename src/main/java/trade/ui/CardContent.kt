@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package trade.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.ColumnScope
import app.theme2.StyleLocal
import androidx.compose.material3.Text
import androidx.compose.ui.text.TextStyle
import app.coin.composition.composeValue
import app.ui.util.withLabelTextStyle
import ui.shimmer.ShimmerState
import ui.shimmer.shimmer

/**
 * Card content showing an empty text line with a shimmer effect driven by
 * [shimmerState].
 */
class CardContent(
    private val shimmerState: ShimmerState,
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Skips only when bit 0 is clear and bit 4 is set. scope is never read.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val styleLocal = StyleLocal.localStyle
            // LocalStyle is read twice: for the label typography here and for the shimmer brush
            // below.
            val labelStyle = composer.consume(styleLocal).typography.label.withLabelTextStyle()
            // The text is empty, so what shows is the shimmer drawn with the style's brush and
            // animated by shimmerState.
            textRaw(
                "",
                Modifier.padding(12.dp).fillMaxWidth(0.4f).shimmer(composer.consume(styleLocal).shapes.small, shimmerState),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                labelStyle,
                composer,
                6,
                0,
                65532,
            )
        }
    }
}

/**
 * Text in the compiled call's form (text, modifier, the colour/size/font arguments, style, composer,
 * changed, changed1, defaults). The call's defaults mask 0xfffc marks the fourteen arguments between
 * modifier and style, so only text, modifier and style are passed on.
 */
@Suppress("UNUSED_PARAMETER")
private fun textRaw(
    text: String, modifier: Modifier, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
    letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
    maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle, composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = composeValue(composer) { Text(text, modifier, style = style) }
