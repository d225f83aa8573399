/*
 * Holds one snapshot of the home, BeldeNor and referral UI states, the screen's state holder and
 * the screen callbacks, and forwards them unchanged to AccountContainer when invoked. The values
 * are fixed at construction, so changed state needs a new instance.
 */
package profile.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.nav.graph.Destination
import app.theme.ThemeMode
import profile.referral.TemporaryReferralUiState
import beldenor.BeldeNorUiState

/**
 * Renders the home content by delegating to [AccountContainer] with the captured state and callbacks.
 */
class HomeContentLambda(
    private val uiState: HomeUiState,
    private val beldeNorUiState: BeldeNorUiState,
    private val temporaryReferralUiState: TemporaryReferralUiState,
    private val screenState: AccountScreenState,
    private val onThemeUpdate: (ThemeMode) -> Unit,
    private val clearError: () -> Unit,
    private val performLogout: () -> Unit,
    private val onRefresh: () -> Unit,
    private val handleNav: (Destination) -> Unit,
    private val onCopyCode: () -> Unit,
    private val onRefer: () -> Unit,
    private val sharingComplete: () -> Unit,
    private val modifier: Modifier,
) {
    /**
     * As an operator, invoke lets an instance be called like a composable lambda.
     */
    @Composable
    operator fun invoke() {
        // Arguments are positional except modifier, so their order must match AccountContainer's
        // parameters.
        AccountContainer(
            uiState,
            beldeNorUiState,
            temporaryReferralUiState,
            screenState,
            onThemeUpdate,
            clearError,
            performLogout,
            onRefresh,
            handleNav,
            onCopyCode,
            onRefer,
            sharingComplete,
            modifier = modifier,
        )
    }
}
