/*
 * Carries trade-limit flags, remaining daily limit and current time; missing fields stay null.
 */
package app.jalterel.response

import kotlinx.serialization.Serializable

@Serializable
data class LimitResponse(
    val currentTime: Int? = null,
    val isDailyLimitReached: Boolean? = null,
    val isMonthlyLimitReached: Boolean? = null,
    val isOrderLimitReached: Boolean? = null,
    val remainingDailyTradeLimit: Double? = null
)
