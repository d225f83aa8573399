/*
 * Records whether an order came from the order form or a position.
 */
package app.futures.enums

enum class OrderSource {
    ORDER_FORM,
    POSITION
}
