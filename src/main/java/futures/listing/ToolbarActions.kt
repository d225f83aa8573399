package futures.listing

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import app.banner.ToolbarComposables
import app.icon.Icon
import app.icon.ColorPalette
import androidx.compose.ui.Modifier
import T.AnimatedVisibilityScope
import Z.RowScope
import q0.Composer

class ToolbarActions(
    private val onCoachMarksClick: () -> Unit,
    private val onWalletClick: () -> Unit,
    private val showCoachMarks: Boolean,
    private val showWallet: Boolean
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        var dirty = changed
        // When bits 1-2 of changed are empty, dirty gets 4 if composer.changed(rowScope) returned true,
        // else 2.
        if ((changed and 6) == 0) {
            dirty = dirty or (if (composer.changed(rowScope)) 4 else 2)
        }
        // Skip when the row scope is unchanged and the composer allows skipping
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val coachMarksButton = y0.b_2.b(composer, -1478102278, object : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
            override fun invoke(visibilityScope: AnimatedVisibilityScope, contentComposer: Composer, contentChanged: Int) {
                val modifier = Modifier.padding(0.0f.dp, 0.0f.dp, 12.0f.dp, 0.0f.dp)
                ToolbarComposables.showIconButton(
                    Icon.Drawable(ColorPalette.coachMarksIcon),
                    0.0f,
                    onCoachMarksClick,
                    modifier,
                    false,
                    null,
                    contentComposer,
                    3072,
                    50
                )
            }
        })
        // Parsed as (dirty and 0xe) or 0x180000; only the rowScope field is kept, and both buttons
        // share these flags.
        val flags = dirty and 0xe or 0x180000
        androidx.compose.animation.a_2.c(rowScope, this.showCoachMarks, null, null, null, null, coachMarksButton, composer, flags, 30)
        // The wallet button passes null for its modifier, where the coach-marks button passes one
        // built with 12.0f.
        androidx.compose.animation.a_2.c(rowScope, this.showWallet, null, null, null, null, y0.b_2.b(composer, 247892913, object : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
            override fun invoke(visibilityScope: AnimatedVisibilityScope, contentComposer: Composer, contentChanged: Int) {
                ToolbarComposables.showIconButton(
                    Icon.Drawable(ColorPalette.walletIcon),
                    0.0f,
                    onWalletClick,
                    null,
                    false,
                    null,
                    contentComposer,
                    0,
                    58
                )
            }
        }), composer, flags, 30)
    }
}
