/*
 * Provides a default Precision supplier as a composition local. Also computes how much position
 * margin can be released beyond a raised required margin, holding back any open loss.
 */
package app.ui.common

import account.data.PositionData
import androidx.compose.runtime.staticCompositionLocalOf
import app.futures.enums.PositionDirection
import app.image.DisplayLogSupplier
import kotlin.math.abs

val defaultLocal = staticCompositionLocalOf(DisplayLogSupplier(18) as () -> Precision)

// Margin above the required margin (raised by [percent]) that can be released;
// an open loss plus its taker fee is kept back as well.
fun calculateReleasableMargin(
    positionData: PositionData?,
    percent: Double,
    markPrice: Double,
    takerFeePercent: Double
): Double {
    if (positionData == null) return 0.0

    val totalEntryNotional = positionData.entryPrice * positionData.quantity
    // Example: entry 100, quantity 2, leverage 10, percent 20 gives 1.2 × 200 / 10 = 24.
    val allocatedMargin = (1.0 + percent / 100.0) * totalEntryNotional / positionData.leverage

    val markValue = positionData.quantity * markPrice
    // Positive means profit for either direction, measured against positionSize.
    val notionalDifference = if (positionData.positionType == PositionDirection.LONG)
        markValue - positionData.positionSize else positionData.positionSize - markValue

    val availableMargin = positionData.margin

    if (notionalDifference >= 0.0) {
        if (availableMargin > allocatedMargin) {
            return availableMargin - allocatedMargin
        }
        return 0.0
    }

    // The taker fee is applied as a fraction. A loss of 5 with fee 0.001 gives 5.005. With margin
    // 30 and allocated 24, the result is 0.995.
    val totalLoss = (1.0 + takerFeePercent) * abs(notionalDifference).toDouble()

    if (availableMargin > allocatedMargin + totalLoss) {
        return availableMargin - totalLoss - allocatedMargin
    }

    return 0.0
}
