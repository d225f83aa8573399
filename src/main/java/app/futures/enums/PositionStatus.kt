/*
 * Lists a position's three states: open, closed or liquidated.
 */
package app.futures.enums

enum class PositionStatus {
    OPEN,
    CLOSED,
    LIQUIDATE
}
