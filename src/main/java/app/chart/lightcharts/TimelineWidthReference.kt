/*
 * Stores a timeline width given in dp in the state as pixels.
 */
package app.chart.lightcharts

class TimelineWidthReference(
    private val state: LightWeightChartState,
) : (Float) -> Unit {
    override fun invoke(p1: Float) {
        state.timelineWidth.value = state.dpToPx(p1)
    }
}
