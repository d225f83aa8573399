/*
 * Holds two reassignable lists. The no-argument constructor starts both lists empty.
 */
package ralrevik.application.ui.main.ui.orders.models

class OrderSummary(
        var orderDetail: List<OrderSummaryDetail>,
        var tradeHistory: List<OrderSummaryTradeHistory>
)
{
    constructor()
            : this(emptyList(), emptyList())


}
