/*
 * Toolbar content that shows a toggle only for a logged-in user. The toggle is bound to whether
 * amounts are shown and passes each new visibility value to onBack; logged-out users get no
 * toolbar content.
 */
package feature.future.wallet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.banner.ToggleVisibility
import feature.future.FMasterState

class WalletToolbar(
    private val screenState: FMasterState,
    private val uiState: WalletUiState,
    private val onBack: (Boolean) -> Unit
) {
    @Composable
    operator fun invoke(toolScope: RowScope) {
        if (screenState.isLoggedIn) {
            ToggleVisibility(
                visible = uiState.showAmount,
                onVisibilityChange = onBack
            )
        }
    }
}
