/*
 * Sorts a profit by its sign. Zero, negative zero and NaN fail both tests, so they give Neutral.
 */
package ui2

internal fun fromProfit(profit: Double): Outcome = when {
    profit > 0.0 -> Outcome.Profit
    profit < 0.0 -> Outcome.Loss
    else -> Outcome.Neutral
}
