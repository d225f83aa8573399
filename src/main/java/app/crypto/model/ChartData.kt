/*
 * Holds a chart's time-value points alongside the overall performance percentage.
 */
package app.crypto.model

data class ChartData private constructor(
    val performancePercentage: Double,
    val data: List<Pair<Long, Double>>
) {
    /**
     * Public constructor with the data list first, forwarding to the private one.
     */
    constructor(
        data: List<Pair<Long, Double>>,
        performancePercentage: Double
    ) : this(performancePercentage, data)
}
