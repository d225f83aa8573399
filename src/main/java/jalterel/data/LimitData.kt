/*
 * Trade-limit flags plus remaining daily limit; the defaults mean no limit is reached.
 */
package jalterel.data

data class LimitData(
    val currentTime: Int = 0,
    val isDailyLimitReached: Boolean = false,
    val isMonthlyLimitReached: Boolean = false,
    val isOrderLimitReached: Boolean = false,
    val remainingDailyTradeLimit: Double = 0.0
) {
    /**
     * Computed once from the three flags at construction.
     */
    val isAnyLimitReached: Boolean = isDailyLimitReached || isMonthlyLimitReached || isOrderLimitReached
}
