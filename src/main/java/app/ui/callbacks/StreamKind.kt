/*
 * Ties each market stream kind to the event name string it carries.
 */
package app.ui.callbacks

enum class StreamKind(val event: String) {
    ALL_CONTRACT("allContractDetails"),
    MARKET_PRICE("markPriceUpdate"),
    TICKER("24hrTicker"),
    ORDER_BOOK("depthUpdate"),
    TRADE_BOOK("aggTrade")
}
