/*
 * Gives an order's direction, either buy or sell.
 */
package app.futures.enums

enum class OrderSide {
    BUY,
    SELL
}
