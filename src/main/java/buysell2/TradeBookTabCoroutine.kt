/*
 * Animates the trade book pager to the page at the given index, suspending until the scroll ends.
 */
package buysell2

class TradeBookTabCoroutine(
    private val screenState: BuySellScreenState,
    private val index: Int
) {
    suspend fun run() {
        screenState.tradeBookPagerState.animateScrollToPage(index)
    }
}
