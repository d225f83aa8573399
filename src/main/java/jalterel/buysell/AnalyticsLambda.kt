package jalterel.buysell

import app.setup.EventPayload
import app.ui.animation.capitalizeFirst
import ui2.OrderType

internal class AnalyticsLambda(
    private val side: String,
    private val marketState: OrderViewModel,
    private val orderAmount: String,
    private val orderQty: String
) : (EventPayload) -> Unit {

    /**
     * The event type is always Market, whichever side is passed.
     */
    override fun invoke(payload: EventPayload) {
        with(payload) {
            addField(side, "Side")
            // The coin details are read but not added to the event.
            marketState.coin?.tradeCurrency
            marketState.coin?.tradePairName
            addField(OrderType.Market.value.capitalizeFirst(), "type")
            // A blank amount or quantity is reported as "0.0", not as an empty field.
            addField(orderAmount.ifBlank { "0.0" }, "Order Amount")
            addField(orderQty.ifBlank { "0.0" }, "Order Quantity")
            addField("Android", "platform")
            // On every event, only MoEngage ends up enabled.
            ga4Enabled = false
            allPlatforms = false
            moEngageEnabled = true
        }
    }
}
