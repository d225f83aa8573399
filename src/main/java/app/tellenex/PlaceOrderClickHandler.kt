/*
 * Acts as the click callback for placing an order: it runs the caller's button action first, then
 * publishes a place-order analytics event filled by PlaceOrderEventBuilder.
 */
package app.tellenex

import app.setup.AnalyticsPublisher
import ui2.OrderType

class PlaceOrderClickHandler(
    private val onButtonClick: () -> Unit,
    private val analytics: AnalyticsPublisher,
    private val coinCode: String,
    private val pairName: String,
    private val amount: Double,
    private val amountDecimals: Int,
    private val quantity: Double,
    private val quantityDecimals: Int,
    private val isBuy: Boolean,
    private val orderType: OrderType,
) : () -> Unit {
    override fun invoke() {
        onButtonClick()
        // This runs after onButtonClick, so an exception thrown there skips the event.
        analytics.publish("JalteRel Place Order Initiated",
            PlaceOrderEventBuilder(
                coinCode, pairName, amount, amountDecimals, quantity, quantityDecimals, isBuy, orderType
            )
        )
    }
}
