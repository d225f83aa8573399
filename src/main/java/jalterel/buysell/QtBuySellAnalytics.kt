/*
 * Fills an analytics EventPayload according to eventName, reading order details from the view
 * model's uiState at the moment it is invoked. The class is a Function1, so an instance can be
 * passed wherever a payload-configuring lambda is expected. Each recognised event adds its own
 * fields and chooses which sinks are enabled. Optional constructor values are only used by the
 * events that need them.
 */
package jalterel.buysell

import app.setup.EventPayload
import ui2.OrderSide
import ui2.OrderType
import ui2.roundToDouble

class QtBuySellAnalytics(
    val eventName: String,
    val viewModel: QtBuySellViewModel,
    val orderAmount: Double?,
    val amountTraded: Double?,
    val orderStatus: Int?
) : Function1<EventPayload, Unit> {
    override fun invoke(it: EventPayload) {
        val yes = "yes"
        val no = "no"

        // Both sinks start disabled, so an eventName matching no branch leaves the payload with
        // GA4 and MoEngage off and no fields added.
        it.ga4Enabled = false
        it.moEngageEnabled = false
        val uiState = viewModel.uiState

        when (eventName) {
            "buy_sell_order_initiated" -> {
                it.run {
                    // addField takes the value first and the key second, so here side.value is
                    // reported under "type".
                    addField(uiState.value.side.value, "type")
                    addField(uiState.value.coinCode, "coin_name")
                    addField("quick_trade", "platform")
                    addField(uiState.value.quoteCurrency, "currency")

                    // The three order events send only to GA4, with allPlatforms and MoEngage both
                    // off.
                    allPlatforms = false
                    ga4Enabled = true
                    moEngageEnabled = false
                }
            }

            "buy_sell_orders" -> {
                it.run {
                    addField(uiState.value.side.value, "type")
                    addField(uiState.value.coinCode, "coin_name")
                    addField("quick_trade", "platform")
                    addField(uiState.value.quoteCurrency, "currency")
                    // amountTraded and orderStatus are added only when non-null, so the key is
                    // absent rather than sent empty.
                    amountTraded?.let { amount -> addField(amount, "amount_traded") }
                    // The flag is reported as the string "yes" or "no", not as a boolean.
                    addField(if (uiState.value.isViewFeeClicked) yes else no, "view_fees")
                    addField(uiState.value.type.value, "order_category")
                    orderStatus?.let { addField(it, "order_status") }

                    allPlatforms = false
                    ga4Enabled = true
                    moEngageEnabled = false
                }
            }

            "buy_sell_order_confirm" -> {
                it.run {
                    addField(uiState.value.side.value, "type")
                    addField(uiState.value.coinCode, "coin_name")
                    addField("quick_trade", "platform")
                    addField(uiState.value.quoteCurrency, "currency")
                    val forUsdtInr = uiState.value.side == OrderSide.Sell && uiState.value.type == OrderType.Market
                    val feeState = viewModel.limitState
                    // The fee summary is read here but not reported
                    val summary = if (forUsdtInr) feeState.value.summary else feeState.value.summary
                    addField(if (uiState.value.isViewFeeClicked) yes else no, "view_fees")
                    addField(uiState.value.type.value, "order_category")

                    allPlatforms = false
                    ga4Enabled = true
                    moEngageEnabled = false
                }
            }

            "JalteRel Preview Summary" -> {
                it.run {
                    // This is the only branch sent to MoEngage, and it uses display-style keys
                    // with spaces and capitals.
                    val tradePairName = uiState.value.pairInfo?.tradePairName ?: ""
                    moEngageEnabled = true
                    allPlatforms = false
                    ga4Enabled = false
                    addField(uiState.value.coinCode, "Coin Name")
                    addField(tradePairName, "Coin Pair")
                    // This throws if pairInfo or orderAmount is null, so the caller must supply
                    // orderAmount for this event. The amount is rounded to the pair's price
                    // precision.
                    addField(
                        roundToDouble(
                            uiState.value.pairInfo!!.pricePrecision,
                            orderAmount!!
                        ), "Order Amount"
                    )
                    if (uiState.value.side == OrderSide.Sell) {
                        addField("Sell", "Side")
                    } else {
                        addField("Buy", "Side")
                    }
                    // Quantity is the order amount divided by the side's price: sellPrice for
                    // Sell, buyPrice otherwise. For example, 100 at a sell price of 25 gives 4,
                    // which is then rounded to quantityPrecision.
                    val orderQty = orderAmount / if (uiState.value.side == OrderSide.Sell)
                        uiState.value.priceInfo!!.sellPrice
                    else uiState.value.priceInfo!!.buyPrice
                    addField(
                        roundToDouble(
                            uiState.value.pairInfo!!.quantityPrecision,
                            orderQty
                        ), "Order Quantity"
                    )
                    // Any type other than Market is reported as "Limit".
                    if (uiState.value.type == OrderType.Market) {
                        addField("Market", "Type")
                    } else {
                        addField("Limit", "Type")
                    }
                }
            }
        }
    }
}
