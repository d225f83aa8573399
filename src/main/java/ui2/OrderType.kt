/*
 * The two order types, each carrying its lowercase text, market or limit.
 */
package ui2

sealed class OrderType(val value: String) {
    data object Market : OrderType("market")
    data object Limit : OrderType("limit")
}
