/*
 * Builds the toolbar's trailing actions inside a row: a coach-marks button and a wallet button,
 * each shown or hidden by its own flag. The coach-marks button comes first and has 12 dp of
 * padding on its end side, which spaces it from the wallet button when both are visible.
 */
package futures.listing

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import app.banner.showIconButton
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import app.icon.Icon
import app.icon.ColorPalette
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.RowScope

class ToolbarActions(
    private val onCoachMarksClick: () -> Unit,
    private val onWalletClick: () -> Unit,
    private val showCoachMarks: Boolean,
    private val showWallet: Boolean
) {
    @Composable
    operator fun invoke(rowScope: RowScope) = with(rowScope) {
        // AnimatedVisibility animates the button in or out when the flag changes, rather than
        // removing it at once.
        AnimatedVisibility(visible = this@ToolbarActions.showCoachMarks) {
            val modifier = Modifier.padding(0.0f.dp, 0.0f.dp, 12.0f.dp, 0.0f.dp)
            showIconButton(
                Icon.Drawable(ColorPalette.coachMarksIcon),
                onClick = onCoachMarksClick,
                modifier = modifier,
            )
        }
        // The wallet button keeps the default modifier, where the coach-marks button passes one
        // built with 12.0f.
        AnimatedVisibility(visible = this@ToolbarActions.showWallet) {
            showIconButton(
                Icon.Drawable(ColorPalette.walletIcon),
                onClick = onWalletClick,
            )
        }
    }
}
