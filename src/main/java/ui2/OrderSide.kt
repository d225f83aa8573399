/*
 * The two order sides, each carrying its lowercase text, buy or sell.
 */
package ui2

sealed class OrderSide(val value: String) {
    data object Buy : OrderSide("buy")
    data object Sell : OrderSide("sell")
}
