/*
 * Renders the pack listing by crossfading on the progress state: a loader or error view, a
 * placeholder list, login buttons, or the loaded content. When loaded, an empty pack list shows
 * the crypto pack section with trending packs; otherwise the pack list is shown with amounts
 * hidden or revealed as the state says. Other progress states render nothing.
 */
package app.cyravio.listing

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import app.account.loginButtons
import app.synenia.CryptoPackUiData
import app.synenia.MyPackUiData
import ui2.Marker as ProgressState
import app.crypto.ui.PackListScreen
import app.shimmer.ContentSection
import app.crypto.ui.cryptoPackSection
import app.ui.amount.AmountVisibility
import app.ui.amount.LocalAmountVisibility
import ve.packs.ui.PackCompositionLocals
import status.ErrorContent
import ui.content.FullScreenLoader
import com.ralrevik.cyravio.listing.state.MyPackUiState

@Composable
fun CryptoPackScreen(
    hasError: Boolean,
    uiState: MyPackUiState,
    onRetry: () -> Unit,
    onLoginClick: () -> Unit,
    onSignUpClick: () -> Unit,
    onItemClick: (MyPackUiData) -> Unit,
    onViewAllCryptoPackClick: () -> Unit,
    onTrendingCryptoPackClick: (CryptoPackUiData) -> Unit,
    onValueCardClick: () -> Unit,
    navigateToTransactions: () -> Unit,
    modifier: Modifier = Modifier,
    lazyListState: LazyListState = rememberLazyListState(),
) {
    Crossfade(
        uiState.progressState,
        modifier = modifier.fillMaxSize(),
        label = "container"
    ) { progressState ->
        when (progressState) {
            // With an error progress state, the full-screen loader stays until hasError is true,
            // and only then are the error message and retry shown.
            ProgressState.Error -> {
                if (!hasError) FullScreenLoader()
                else ErrorContent(message = uiState.errorMessage, onRetry = onRetry)
            }

            // While in progress, a 10-item content section is drawn without shimmer, using the
            // same list state and padding as the pack list, with 76 dp at the bottom.
            ProgressState.InProgress -> ContentSection(
                10,
                showShimmer = false,
                contentPadding = PaddingValues(16f.dp, 16f.dp, 16f.dp, 76.dp),
                state = lazyListState
            )
            ProgressState.LoggedOut -> {
                // Login and sign-up buttons appear only when the theme local is absent or reports
                // no active session. With an active session, this state renders nothing.
                if (!(PackCompositionLocals.uiThemeLocal.current?.isActiveSession ?: false)) {
                    loginButtons(
                        onLoginClick = onLoginClick,
                        onSignUpClick = onSignUpClick
                    )
                }
            }

            ProgressState.Success -> {
                if (uiState.myPacksList.isEmpty()) {
                    cryptoPackSection(
                        uiState.hasTransactionHistory,
                        onViewAllCryptoPackClick,
                        navigateToTransactions,
                        uiState.trendingPackList,
                        onTrendingCryptoPackClick
                    )
                    // Returning from the crossfade lambda skips the pack list below, so only one
                    // of the two success layouts is composed.
                    return@Crossfade
                }

                // The amount visibility local lets the pack list and its descendants read
                // uiState.showAmount without it being passed down.
                CompositionLocalProvider(
                    LocalAmountVisibility provides AmountVisibility(uiState.showAmount)
                ) {
                    PackListScreen.show(
                        pack = uiState.totalValue,
                        packsList = uiState.myPacksList,
                        onItemClick = onItemClick,
                        navigateToTransactions = navigateToTransactions,
                        onValueCardClick = onValueCardClick,
                        contentPadding = PaddingValues(16f.dp, 16f.dp, 16f.dp, 76.dp),
                        state = lazyListState
                    )
                }
            }

            else -> Unit
        }
    }
}
