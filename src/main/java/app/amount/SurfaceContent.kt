package app.amount

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import app.ui.modal.F1_2
import ui.shimmer.ShimmerState
import app.theme.AppTheme
import ui.theme.ThemeLocals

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
                ) as AppTheme).colors.card.surface(),
                0L,
                0.0F,
                0.0F,
                null,
                y0.b_2.b(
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
