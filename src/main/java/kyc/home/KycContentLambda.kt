/*
 * Renders the KYC screen body for a given Marker: an error view (or a loader when showLoader is
 * set), the review screen once data has loaded, or a shimmer placeholder otherwise. It reads error
 * text and data from the captured uiState, and list and shimmer state from the captured
 * KycScreenState, so callers supply only the Marker and Composer on each call.
 */
package kyc.home

import androidx.compose.runtime.Composer
import ui.content.ErrorView
import ui.content.LoadingView
import app.kyc.ui3.KycReviewScreen
import app.kyc.ui3.ShimmerSurface
import ui2.Marker

internal class KycContentLambda(
    private val callbacks: KycScreenState,
    private val uiState: KycUiState,
    private val navigateUp: () -> Unit,
    private val onKycFlowChange: (Boolean, Boolean) -> Unit,
    private val showLoader: Boolean
) : Function3<Marker, Composer, Int, Unit> {
    override operator fun invoke(state: Marker, composer: Composer, scroll: Int) {
        when (state) {
            Marker.Error -> {
                // Each branch wraps its content in its own replaceable group with a distinct key,
                // so Compose treats switching between branches as replacing content rather than
                // updating it.
                composer.startReplaceableGroup(-596196157)
                // With showLoader set, an Error state shows the loader instead of the error view.
                if (showLoader) {
                    composer.startReplaceableGroup(1227695754)
                    LoadingView(
                        modifier = null, changed = 0, loaderSize = 3, composer = composer,
                        scope = false
                    )
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(1227698266)
                    ErrorView(
                        modifier = null, paddingStart = 0, paddingEnd = 0, paddingBottom = 28,
                        composer = composer,
                        text = uiState.errorMessage, onClick = navigateUp, scope = false
                    )
                    composer.endReplaceableGroup()
                }
                composer.endReplaceableGroup()
            }

            Marker.Success -> {
                composer.startReplaceableGroup(-595826389)
                // If data is null the group stays empty, so Success without data draws nothing.
                uiState.data?.let { data ->
                    KycReviewScreen(
                        data = data,
                        onKycFlowChange = onKycFlowChange,
                        listState = callbacks.listState,
                        modifier = null,
                        composer = composer,
                        changed = 0,
                        defaults = 8
                    )
                }
                composer.endReplaceableGroup()
            }

            else -> {
                // Loading, Idle and any other Marker fall through to the shimmer.
                composer.startReplaceableGroup(-595454420)
                ShimmerSurface(
                    changed = 0,
                    defaults = 2,
                    listState = callbacks.listState,
                    composer = composer,
                    modifier = null,
                    shimmerState = callbacks.shimmerState
                )
                composer.endReplaceableGroup()
            }
        }
    }
}
