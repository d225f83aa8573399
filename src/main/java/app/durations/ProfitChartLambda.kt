/*
 * Passes every parameter through unchanged to ProfitChartCard, so this composable draws the same
 * card under a different name.
 */
package app.durations

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.chart.lightcharts.PackChartData
import app.crypto.model.PackFilterData
import ui2.Marker
import ui2.Outcome

@Composable
fun ProfitChartLambda(
    progressState: Marker,
    profitStatus: Outcome,
    amount: Double,
    durationList: List<String>,
    duration: PackFilterData.DurationFilter,
    chartData: List<PackChartData>,
    onDurationChange: (PackFilterData.DurationFilter) -> Unit,
    onChartDrag: (Float?) -> Unit,
    modifier: Modifier,
) {
    // Each argument is named, so reordering ProfitChartCard's parameters does not silently swap
    // values of the same type, such as the two callbacks.
    ProfitChartCard(
        progressState = progressState,
        profitStatus = profitStatus,
        amount = amount,
        durationList = durationList,
        duration = duration,
        chartData = chartData,
        onDurationChange = onDurationChange,
        onChartDrag = onChartDrag,
        modifier = modifier
    )
}
