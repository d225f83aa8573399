/*
 * Holds trade-history query filters and, when invoked, passes page, pair, date range, order type,
 * status and sort order to ApiManager's getTradeHistory.
 */
package ralrevik.application.data.remote.apimanager

@Suppress("unused")
class OrderTradeHistoryCoroutine(
    private val coinPair: String,
    private val fromDate: String,
    private val toDate: String,
    private val orderType: String,
    private val orderStatus: String,
    private val descending: Boolean,
    private val page: Int,
    private val pageSize: Int
) {
    suspend operator fun invoke() = ApiManager.getInstance().getTradeHistory(page, coinPair, fromDate, toDate, orderType, orderStatus, descending)
}
