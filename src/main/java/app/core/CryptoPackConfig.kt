/*
 * Holds two display flags, both off unless passed explicitly.
 */
package app.core

data class CryptoPackConfig(
    val showInvestors: Boolean = false,
    val showGst: Boolean = false
)
