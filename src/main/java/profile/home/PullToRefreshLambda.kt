/*
 * Builds the content placed inside the pull-to-refresh container. Each composition wraps it in a
 * lift-up shadow driven by screenState.derivedState and remembers a HomeNavHandler and a lambda
 * that shows dialogs on the screen's scaffold. It then passes these, with the UI states and the
 * retry and dismiss callbacks, to ReferralContent.
 */
package profile.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.banner.MessageType
import app.nav.graph.Destination
import app.ui.animation.LiftUpShadow
import app.ui.animation.showDialog
import future.network.HomeNavHandler
import profile.referral.TemporaryReferralUiState
import beldenor.BeldeNorUiState

/**
 * Constructor values are captured once, so new state reaches ReferralContent only through a new
 * instance.
 */
class PullToRefreshLambda(
    private val screenState: AccountScreenState,
    private val uiState: HomeUiState,
    private val beldeNorUiState: BeldeNorUiState,
    private val temporaryReferralUiState: TemporaryReferralUiState,
    private val onThemeUpdate: (Destination) -> Unit,
    private val onRetry: () -> Unit,
    private val onDismiss: () -> Unit,
) {

    /**
     * Content of the pull-to-refresh container: the referral content under a lift-up shadow.
     */
    @Composable
    operator fun invoke() {
        // The shadow's input is read from screenState.derivedState on every composition.
        LiftUpShadow(screenState.derivedState.value) {
            // Recreated only when screenState, uiState or onThemeUpdate change
            val navigation = remember(screenState, uiState, onThemeUpdate) {
                HomeNavHandler(
                    screenState, uiState, onThemeUpdate
                )
            }

            // The only key is screenState, so the lambda keeps using that instance's scaffoldState
            // until a different screenState is passed.
            val displayDrawer = remember(key1 = screenState) {
                { title: String, description: String, messageType: MessageType ->

                    showDialog(
                        screenState.scaffoldState,
                        title,
                        description,
                        messageType
                    )
                }
            }

            // The scroll position comes from screenState, so it lives in the screen state rather
            // than in this composable.
            ReferralContent(
                uiState,
                beldeNorUiState,
                temporaryReferralUiState,
                navigation,
                onRetry,
                onDismiss,
                scrollState = screenState.scrollState,
                showDialog = displayDrawer
            )
        }
    }
}
