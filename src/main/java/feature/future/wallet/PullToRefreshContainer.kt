package feature.future.wallet

import Z.i_2
import androidx.compose.runtime.Composable
import shadow.LiftUpShadow

class PullToRefreshContainer(
    private val viewState: WalletScreenState,
    private val uiState: WalletUiState,
    private val onRefresh: () -> Unit
) : @Composable i_2.() -> Unit {
    @Composable
    override fun invoke(fadeScope: i_2) {
        // The shadow follows the scrolled flag; a new content instance is built on each
        // recomposition.
        LiftUpShadow(
            viewState.isScrolled.value,
            content = PullToRefreshContent(viewState, uiState, onRefresh)
        )
    }
}
