/*
 * Builds LimitData from a LimitResponse, passing each field through an app.core or-default helper:
 * orZeroInt for currentTime, orFalse for the three limit-reached flags, orZeroDouble for the
 * remaining daily limit.
 */
package fee.mapper

import app.core.orFalse
import app.core.orZeroDouble
import app.core.orZeroInt
import app.jalterel.response.LimitResponse
import jalterel.data.LimitData

object ConfigDataMapper {
    fun mapConfigData(src: LimitResponse): LimitData {
        return LimitData(
            currentTime = src.currentTime.orZeroInt(),
            isDailyLimitReached = src.isDailyLimitReached.orFalse(),
            isOrderLimitReached = src.isOrderLimitReached.orFalse(),
            isMonthlyLimitReached = src.isMonthlyLimitReached.orFalse(),
            remainingDailyTradeLimit = src.remainingDailyTradeLimit.orZeroDouble()
        )
    }
}
