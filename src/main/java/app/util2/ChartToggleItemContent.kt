/*
 * Renders the chart-or-info toggle as a lazy list item, driven by the screen state's pager.
 */
package app.util2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.report.ToggleOption

// --- Chart Toggle Item ---
@Composable
fun LazyItemScope.ChartToggleItemContent(
    screenState: FPairDetailScreenState
) {
    // READS STATE inside the Item
    val isChart = screenState.chartCoinPager.currentPage == 1

    // The toggle shows as checked only while the pager is on page index 1. Selecting it calls
    // toggleChartAndInfo on the same screen state, which keeps the toggle and the pager in step.
    ToggleOption(
        checked = isChart,
        onSelect = screenState::toggleChartAndInfo
    )
}
