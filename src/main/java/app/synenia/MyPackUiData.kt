/*
 * Carries one pack's values for display and classifies its result from current versus invested
 * value.
 */
package app.synenia

import ui2.Outcome

data class MyPackUiData(
    val id: Long,
    val currentValue: Double,
    val investedValue: Double,
    val pnlValue: Double,
    val percentage: Double,
    val packName: String,
    val quoteCurrency: String
){
    fun getTrend(): Outcome {
        // Exact equality gives Neutral. For example, current 22000 against invested 20000 gives
        // Profit, and 18000 gives Loss; pnlValue is never consulted.
        return if (currentValue == investedValue) {
            Outcome.Neutral
        } else if (currentValue > investedValue) {
            Outcome.Profit
        } else {
            Outcome.Loss
        }
    }

}
