/*
 * Draws the favourite icon button shown inside an AnimatedVisibility. It picks the checked or
 * unchecked icon from the selected pair's isFav flag and forwards clicks to onClick. The animation
 * scope it receives is not used.
 */
package app.util2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.banner.ToolbarComposables
import app.icon.ColorPalette
import app.icon.Icon
import future.listing.flow.PairUiState

class PairVisibilityContent(
    val onClick: () -> Unit,
    val pairState: State<PairUiState>,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        val data = pairState.value.selectedPair
        // With no selected pair this is false, so the unchecked icon is shown.
        val isFav = data?.isFav == true

        val favIcon = when {
            (isFav) -> ColorPalette.iconChecked
            else -> ColorPalette.iconUnchecked
        }

        ToolbarComposables.showIconButton(
            Icon.Drawable(favIcon),
            onClick = onClick,
            isFav = isFav
        )
    }
}
