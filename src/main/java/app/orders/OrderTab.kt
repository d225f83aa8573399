/*
 * Lists the order screen tabs in display order, each with its position and the string resource id
 * of its title.
 */
package app.orders

enum class OrderTab(val index:Int,val title:Int) {
    Positions(0,R.string.key_positions),
    OpenOrders( 1,R.string.key_open_orders),
    OrderHistory(2, R.string.key_order_history),
    TradeHistory(3, R.string.key_trade_history),
    TransactionHistory(4, R.string.key_transactions_history),
}
