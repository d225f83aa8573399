/*
 * Names the three legs of an order: primary, stop-loss and take-profit.
 */
package app.futures.enums

enum class OrderLegType { PRIMARY, STOP_LOSS, TAKE_PROFIT }
