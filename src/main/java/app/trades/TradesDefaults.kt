/*
 * Holds DEFAULT_VALUE, a compile-time integer constant equal to zero.
 */
package app.trades

object TradesDefaults {
    const val DEFAULT_VALUE = 0
}
