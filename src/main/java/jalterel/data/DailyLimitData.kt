/*
 * Pairs the buy-side and sell-side trading limits into one value.
 */
package jalterel.data

data class DailyLimitData(
    val buy: LimitData,
    val sell: LimitData
)
