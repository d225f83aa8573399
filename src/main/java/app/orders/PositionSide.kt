package app.orders

/**
 * Enum representing the position side of a pair order.
 *
 * - [Long]  → The order is a long position.
 * - [Short] → The order is a short position.
 */
enum class PositionSide {
    /**
     * Declaration order sets the ordinals: Long is 0 and Short is 1.
     */
    Long,
    Short
}
