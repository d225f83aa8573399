/*
 * Pairs a list of chart points with a performance number whose sign picks an outcome.
 */
package com.ralrevik.cyravio.model

import androidx.annotation.Keep
import ui2.Outcome

@Keep
data class PackChartData(
    val chartDataPoints: List<LineData>,
    val performance: Double,
) {
    /**
     * Only exactly 0.0 is neutral: 0.5 gives Profit, while -0.5 or NaN falls through to Loss.
     */
    fun getProfitStatus(): Outcome {
        return when {
            performance == 0.0 -> Outcome.Neutral
            performance > 0.0 -> Outcome.Profit
            else -> Outcome.Loss
        }
    }
}
