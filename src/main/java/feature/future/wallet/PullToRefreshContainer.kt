/*
 * Wraps the wallet body in LiftUpShadow, driven by the view state's isScrolled flag, and composes
 * a PullToRefreshContent with the same states and refresh callback inside the shadow's content
 * scope.
 */
package feature.future.wallet

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import app.ui.animation.LiftUpShadow

class PullToRefreshContainer(
    private val viewState: WalletScreenState,
    private val uiState: WalletUiState,
    private val onRefresh: () -> Unit
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(fadeScope: BoxScope) {
        LiftUpShadow(
            viewState.isScrolled.value,
            content = { PullToRefreshContent(viewState, uiState, onRefresh)(this) }
        )
    }
}
