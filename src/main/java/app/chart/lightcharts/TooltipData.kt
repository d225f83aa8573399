/*
 * Immutable value pairing a Long date with an Outcome and a percentage.
 */
package app.chart.lightcharts

import ui2.Outcome

data class TooltipData(
    val date: Long,
    val profitStatus: Outcome,
    val percentage: Double,
)
