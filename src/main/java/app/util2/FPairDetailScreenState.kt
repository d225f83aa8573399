/*
 * Holds the pager, scaffold, web view, scope and context that the pair detail screen shares, plus
 * an observable chart height that starts at 170. toggleChartAndInfo starts the pager animation on
 * the shared scope and returns at once.
 */
package app.util2

import android.content.Context
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.mutableFloatStateOf
import app.ui.animation.ScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.shimmer.ShimmerState
import webview.compose.WebViewState

class FPairDetailScreenState(
    shimmerState: ShimmerState,
    val scaffoldState: ScaffoldState,
    val chartCoinPager: PagerState,
    val webViewState: WebViewState,
    val scope: CoroutineScope,
    val context: Context
) {
    val chartHeight = mutableFloatStateOf(170f)

    /**
     * Returns before the page change finishes, because the animation runs in a coroutine launched
     * on scope.
     */
    fun toggleChartAndInfo(chartVisible: Boolean) {
        scope.launch { toggleChartCoroutine(this@FPairDetailScreenState, chartVisible) }
    }
}
