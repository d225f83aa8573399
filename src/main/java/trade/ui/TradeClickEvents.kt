package trade.ui

import app.futures.enums.OrderSide
import app.setup.AnalyticsPublisher
import ui2.OrderType

/** Logs a buy/long or sell/short click on the trade screen with the current order type. */
fun AnalyticsPublisher.logTradeClick(orderType: OrderType, side: OrderSide) {
    val event = if (side == OrderSide.BUY) "Futures Long Order Placed" else "Futures Short Order Placed"
    publish(event) { addField(orderType.value, "type") }
}
