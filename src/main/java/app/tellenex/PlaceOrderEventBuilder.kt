/*
 * Fills the analytics payload for a place-order event: it sets three delivery flags, then adds
 * coin, pair, amount, quantity, side and type as labelled fields.
 */
package app.tellenex

import app.setup.EventPayload
import ui2.NumberUtils
import ui2.OrderType

class PlaceOrderEventBuilder(
    private val coinCode: String,
    private val pairName: String,
    private val amount: Double,
    private val amountDecimals: Int,
    private val quantity: Double,
    private val quantityDecimals: Int,
    private val isBuy: Boolean,
    private val orderType: OrderType,
): (EventPayload) -> Unit {
    override fun invoke(props: EventPayload) {
        props.ga4Enabled = false
        props.allPlatforms = false
        props.moEngageEnabled = true
        props.addField(coinCode, "Coin Name")
        props.addField(pairName, "Coin Pair")
        // Amount and quantity are sent as strings from NumberUtils.formatWithRounding, each
        // formatted with its own decimal count.
        props.addField(NumberUtils.formatWithRounding(amount, amountDecimals), "Order Amount")
        props.addField(NumberUtils.formatWithRounding(quantity, quantityDecimals),"Order Quantity")
        if (isBuy) {
            props.addField("Buy", "Side")
        } else {
            props.addField("Sell", "Side")
        }
        // Every OrderType other than Market is reported as Limit.
        if (orderType == OrderType.Market) {
            props.addField("Market", "Type")
        } else {
            props.addField("Limit", "Type")
        }
    }
}
