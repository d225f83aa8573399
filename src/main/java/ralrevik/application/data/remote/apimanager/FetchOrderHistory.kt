/*
 * Suspend wrapper that passes the order-history query (token, paging, date range, coin filter,
 * today flag, trade pair) to ApiManager.
 */
package ralrevik.application.data.remote.apimanager

suspend fun fetchOrderHistory(accessToken: String, userType: String, page: String, limit: String, fromDate: String, toDate: String, filterByCoinId: String, isToday: Boolean, tradePairId: Int, orderType: Int) =
        ApiManager.getInstance().getOrderHistory(accessToken, userType, page, limit, fromDate, toDate, filterByCoinId, isToday, tradePairId)
