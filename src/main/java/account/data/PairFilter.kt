/*
 * Closed set of per-pair trading limits, so an exhaustive when needs no else branch.
 */
package account.data

sealed class PairFilter {
	data class MinNotation(val notional: Double): PairFilter()

	data class MaxOrderNumbers(val limit: Int): PairFilter()

    /**
     * Positional arguments take maxQty first, then minQty.
     */
    data class LimitQuantitySize(val maxQty: Double, val minQty: Double): PairFilter()

    data class MarketQuantitySize(val maxQty: Double, val minQty: Double): PairFilter()
}
