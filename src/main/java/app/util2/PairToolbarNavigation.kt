/*
 * Supplies the toolbar actions for a row scope. A favourite button animates in and out depending
 * on whether a pair is selected, and a back button always follows it, sending NavAction.Back to
 * onNavigate.
 */
package app.util2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.banner.ToolbarComposables
import app.icon.ColorPalette
import app.icon.Icon
import feature.future.FMasterState
import future.listing.flow.PairUiState
import app.nav.NavAction

class PairToolbarNavigation(
    val onNavigate: (NavAction) -> Unit,
    val walletState: State<FMasterState>,
    val onFavClick: () -> Unit,
    val pairState: State<PairUiState>,
) {
    @Composable
    operator fun invoke(scope: RowScope) = with(scope) {
        // Reading pairState.value here makes this recompose when the selection changes, and a null
        // selection hides the favourite button.
        AnimatedVisibility(
            visible = pairState.value.selectedPair != null,
        ) {
            PairVisibilityContent(onFavClick, pairState).invoke(this)
        }
        ToolbarComposables.showIconButton(
            Icon.Drawable(ColorPalette.iconBack),
            onClick = {
                onNavigate(
                    NavAction.Back
                )
            },
        )
    }
}
