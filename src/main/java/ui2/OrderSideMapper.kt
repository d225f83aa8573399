/*
 * Maps the futures enum's BUY and SELL onto the matching OrderSide object.
 */
package ui2

internal fun app.futures.enums.OrderSide.toOrderSide(): OrderSide {
    return when (this) {
        app.futures.enums.OrderSide.BUY -> OrderSide.Buy
        app.futures.enums.OrderSide.SELL -> OrderSide.Sell
    }
}
