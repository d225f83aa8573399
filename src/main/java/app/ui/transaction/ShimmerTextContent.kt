/*
 * Supplies lazy-list item content that draws a shimmering text-line placeholder. It runs a
 * composable lambda with the caller's composer and changed flags.
 */
package app.ui.transaction

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import ui.shimmer.ShimmerState
import ui.shimmer.shimmer
import app.theme2.StyleLocal.localStyle
import app.ui.util.withDefaultTextStyle

class ShimmerTextContent(
    val shimmerState: ShimmerState
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // Reads the theme from localStyle at composition time, so the placeholder follows the body
        // typography and small shape of the current style.
        val content: @Composable () -> Unit = {
        val style = localStyle.current
        val textStyle = withDefaultTextStyle(style.typography.body)
        Text(
            text = "",
            modifier = Modifier.fillMaxWidth(0.4f).shimmer(
                shape = style.shape.small,
                state = shimmerState
            ),
            style = textStyle
        )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
