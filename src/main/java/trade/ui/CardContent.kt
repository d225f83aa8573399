package trade.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.debug.CardScope
import app.theme2.StyleLocal
import app.ui.util.withLabelTextStyle
import ui.shimmer.ShimmerState
import ui.shimmer.shimmer

/**
 * Card content showing an empty text line with a shimmer effect driven by
 * [shimmerState].
 */
class CardContent(
    private val shimmerState: ShimmerState,
) : Function3<CardScope, Composer, Int, Unit> {

    override fun invoke(scope: CardScope, composer: Composer, changed: Int) {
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
            app.ui.modal.O1_2.b(
                "",
                Modifier.padding(12.dp).fillMaxWidth(0.4f).shimmer(composer.consume(styleLocal).shape.brush, shimmerState),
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
