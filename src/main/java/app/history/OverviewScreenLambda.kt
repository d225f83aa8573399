/*
 * Keeps fourteen values fixed at construction, including the pager state and coroutine scope, and
 * passes them all to OverviewScreen whenever it is invoked in composition. Nothing is stored or
 * changed in between, so new values need a new instance.
 */
package app.history

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import overview.OverviewState
import ui.shimmer.ShimmerState

// Re-runs the overview screen with the arguments it was built with.
class OverviewScreenLambda(
    private val packName: String,
    private val amountHidden: Boolean,
    private val uiState: OverviewState,
    private val onBuy: () -> Unit,
    private val onSell: () -> Unit,
    private val onContactUs: () -> Unit,
    private val onNavigateUp: () -> Unit,
    private val reloadOverview: () -> Unit,
    private val reloadHistory: () -> Unit,
    private val onAmountVisibilityToggle: (Boolean) -> Unit,
    private val modifier: Modifier,
    private val shimmerState: ShimmerState,
    private val pagerState: PagerState,
    private val scope: CoroutineScope,
) {

    @Composable
    operator fun invoke() {

        // Arguments are passed by position. onBuy, onSell, onContactUs, onNavigateUp,
        // reloadOverview and reloadHistory are all () -> Unit, so only this order keeps each
        // action wired to the right callback.
        OverviewScreen(
            this.packName,
            this.amountHidden,
            this.uiState,
            this.onBuy,
            this.onSell,
            this.onContactUs,
            this.onNavigateUp,
            this.reloadOverview,
            this.reloadHistory,
            this.onAmountVisibilityToggle,
            this.modifier,
            this.shimmerState,
            this.pagerState,
            this.scope,
        )
    }
}
