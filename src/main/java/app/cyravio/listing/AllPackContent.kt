/*
 * Renders the pack listing screen by crossfading between three views chosen by
 * uiState.progressState: an error view, the loaded pack list, or a placeholder list for every
 * other state. The caller's pagerState is handed to both the list and the placeholder, so one
 * LazyListState keeps the scroll position across switches. The placeholder shimmers only when the
 * composition local reports no active session or is null. The callbacks pass through unchanged to
 * the list or the retry button.
 */
package app.cyravio.listing

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.synenia.CryptoPackUiData
import ui2.Marker as ProgressState
import app.crypto.ui.PacksList
import app.shimmer.ContentSection
import ve.packs.ui.PackCompositionLocals
import app.orders.ErrorState
import status.ErrorContent
import com.ralrevik.cyravio.listing.state.AllPackUiState

@Composable
fun showContent(
    isLoggedIn: Boolean,
    uiState: AllPackUiState,
    onRetry: () -> Unit,
    onItemClick: (CryptoPackUiData) -> Unit,
    onLoginClick: () -> Unit,
    onSignUpClick: () -> Unit,
    modifier: Modifier = Modifier,
    pagerState: LazyListState = rememberLazyListState(),
) {
    // Branch on the lambda's progressState rather than uiState.progressState, because during a
    // fade the outgoing content must keep drawing the state it was created for.
    Crossfade(
        targetState = uiState.progressState,
        modifier = modifier.fillMaxSize(),
        label = "",
    ) { progressState ->
        when (progressState) {
            ProgressState.Error -> {
                // Logged-out users get the generic ErrorState, which has no retry; only logged-in
                // users see the error message and the onRetry callback.
                if (!isLoggedIn) {
                    ErrorState()
                } else {
                    ErrorContent(
                        message = uiState.errorMessage,
                        onRetry = onRetry,
                    )
                }
            }

            ProgressState.Success -> {
                // isLogin comes from the composition local's isActiveSession, not the isLoggedIn
                // parameter, and a null local counts as logged out; the 76dp bottom padding
                // matches the placeholder's padding.
                PacksList(
                    isLogin = PackCompositionLocals.uiThemeLocal.current?.isActiveSession ?: false,
                    packsList = uiState.packsList,
                    onItemClick = onItemClick,
                    onLoginClick = onLoginClick,
                    onSignUpClick = onSignUpClick,
                    contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 76.dp),
                    lazyListState = pagerState,
                )
            }

            else -> {
                // Placeholder list shown while packs are loading
                ContentSection(
                    showShimmer = !(PackCompositionLocals.uiThemeLocal.current?.isActiveSession ?: false),
                    itemCount = 10,
                    contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 76.dp),
                    state = pagerState,
                )
            }
        }
    }
}
