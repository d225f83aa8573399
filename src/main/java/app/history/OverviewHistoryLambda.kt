/*
 * Keeps ten values fixed at construction and forwards them unchanged to OverviewPager each time it
 * is invoked in composition. The values are read-only, so showing different ones needs a new
 * instance.
 */
package app.history

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import app.synenia.PackHistoryUiData
import overview.OverviewState
import ui.shimmer.ShimmerState

// Re-runs the overview pager with the arguments it was built with.
class OverviewHistoryLambda(
    private val packName: String,
    private val amountHidden: Boolean,
    private val pagerState: PagerState,
    private val uiState: OverviewState,
    private val history: LazyPagingItems<PackHistoryUiData>,
    private val onContactUs: () -> Unit,
    private val onRetryOverview: () -> Unit,
    private val onRetryHistory: () -> Unit,
    private val shimmerState: ShimmerState,
    private val modifier: Modifier,
) {

    @Composable
    operator fun invoke() {
        // Arguments are positional in the order the fields are declared. onContactUs and the two
        // retry callbacks share the type () -> Unit, so swapping them would still compile.
        OverviewPager(
            packName,
            amountHidden,
            pagerState,
            uiState,
            history,
            onContactUs,
            onRetryOverview,
            onRetryHistory,
            shimmerState,
            modifier,
        )
    }
}
