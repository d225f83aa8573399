package app.futures.enums

/**
 * Declaration order fixes ordinals, so add new kinds at the end.
 */
enum class OrderKind {
    ORDER, // Normal order.
    ORDER_TP, // TP order.
    ORDER_SL, // SL order.
    ORDER_TP_SL // TP/SL orders.
}
