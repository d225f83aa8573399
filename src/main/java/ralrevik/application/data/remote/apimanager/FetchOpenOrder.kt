/*
 * Suspend wrapper that passes the open-orders query (token, paging, date range, coin filter, today
 * flag, trade pair) to ApiManager.
 */
package ralrevik.application.data.remote.apimanager

suspend fun fetchOpenOrder(accessToken: String, userType: String, page: String, limit: String, fromDate: String, toDate: String, filterByCoinId: String, isToday: Boolean, tradePairId: Int, orderType: Int) =
        ApiManager.getInstance().getOpenOrders(accessToken, userType, page, limit, fromDate, toDate, filterByCoinId, isToday, tradePairId)
