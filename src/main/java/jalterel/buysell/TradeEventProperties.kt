package jalterel.buysell

import app.setup.EventPayload

/**
 * Fills a trade event payload with the side, the traded coin and the two order values.
 */
class TradeEventProperties(
    val side: String,
    val viewModel: OrderViewModel,
    val amountTransacted: String,
    val notionalValue: String
) : Function1<EventPayload, Unit> {
    override fun invoke(it: EventPayload) {
        it.addField(side, "type")
        it.addField(viewModel.coin?.currencyName ?: "", "coin_name")
        it.addField(amountTransacted, "amount_transacted")
        it.addField(notionalValue, "notional_value")
    }
}
