@file:OptIn(InternalComposeApi::class)
package app.amount

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import ui.shimmer.ShimmerState
import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.currentComposer
import app.coin.composition.composeValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.theme2.Style
import theme.SurfaceColors

/**
 * Surface filled with the theme's card surface color. Its content is a SectionContent built on the
 * same ShimmerState.
 */
class SurfaceContent(val content: ShimmerState) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        it: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // Same rule as the other content classes: E() only when (changed and 0x11) equals 16 and
        // composer.skipping is true.
        if ((changed and 0x11) != 16 || !composer.skipping
        ) {
            F1_2.a(
                null,
                null,
                (composer.consume(
                    ThemeLocals.LocalAppTheme
                ) as Style).colors.card.surface(),
                0L,
                0.0F,
                0.0F,
                null,
                b_2.b(
                    composer,
                    -589278416,
                    SectionContent(content)
                ),
                composer,
                12582912,
                123
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}

// R8's names in this Composer-form lambda: F1_2.a is material3's Surface (its defaults mask: bit 0 modifier,
// 1 shape, 3 content colour, 4 tonal and 5 shadow elevation, 6 border), b_2.b the runtime's composableLambda,
// ThemeLocals.LocalAppTheme the app's theme local, and a card's surface colour its primary one.
private object F1_2 {
    fun a(
        modifier: Modifier?, shape: Shape?, color: Color, contentColor: Long, tonalElevation: Float,
        shadowElevation: Float, border: BorderStroke?, content: Function2<Composer, Int, Any?>,
        composer: Composer, changed: Int, defaults: Int
    ) = composeValue(composer) {
        Surface(
            modifier = modifier ?: Modifier,
            shape = shape ?: RectangleShape,
            color = color,
            contentColor = if (defaults and 8 != 0) contentColorFor(color) else Color(contentColor.toULong()),
            tonalElevation = tonalElevation.dp,
            shadowElevation = shadowElevation.dp,
            border = border
        ) { content.invoke(currentComposer, 0) }
    }
}
private object b_2 {
    fun b(composer: Composer, key: Int, block: Any): ComposableLambda = composableLambda(composer, key, true, block)
}
private object ThemeLocals {
    val LocalAppTheme get() = app.theme.LocalAppTheme
}
private fun SurfaceColors.surface(): Color = primary
