package app.exchange.state

/** Shared order tab state: whether the order placed last was a market order. */
object OrderTabState {
    @JvmStatic
    var isMarketOrder: Boolean = false
}
