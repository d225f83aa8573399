/*
 * Click handler for one open order: it publishes a cancel analytics event first, then calls
 * onCancelOrder with the order's client id and the pair id, which is empty when pairInfo is null.
 */
package app.trade.ui

import account.data.OpenOrderData
import account.data.PairData
import app.setup.AnalyticsPublisher

internal class CancelOrderAction(
    val tracker: AnalyticsPublisher,
    val onCancelOrder: (clientOrderId: String, pairId: String) -> Unit,
    val item: OpenOrderData,
    val pairInfo: PairData?,
    val orderType: String
) : () -> Unit {
    override fun invoke() {
        tracker.publish("Futures Order Cancel", CancelOrderAnalytics(orderType, item))
        onCancelOrder(
            item.clientOrderId,
            pairInfo?.pairId ?: ""
        )
    }
}
