/*
 * One fee band, with its slab range, cut-off bounds and market.
 */
package app.crypto.model

data class FeeSlab(
    val fee: Double,
    val slabStart: Double,
    val slabEnd: Double,
    val market: String,
    val cutOfStart: Double,
    val cutOfEnd: Double
)
