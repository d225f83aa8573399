/*
 * Animates the chart pager to page 1 when chartVisible is true, otherwise to page 0.
 */
package app.util2

suspend fun toggleChartCoroutine(state: FPairDetailScreenState, chartVisible: Boolean) {
    val scrollPage = if (chartVisible) 1 else 0
    state.chartCoinPager.animateScrollToPage(scrollPage)
}
