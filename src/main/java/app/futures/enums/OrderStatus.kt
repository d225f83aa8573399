/*
 * Lists the seven lifecycle states an order can be in.
 */
package app.futures.enums

enum class OrderStatus {
    NEW,
    PARTIALLY_FILLED,
    FILLED,
    CANCELED,
    REJECTED,
    EXPIRED,
    WAITING
}
