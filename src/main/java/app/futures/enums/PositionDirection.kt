/*
 * Tells whether a position is long or short.
 */
package app.futures.enums

enum class PositionDirection {
    LONG,
    SHORT
}
