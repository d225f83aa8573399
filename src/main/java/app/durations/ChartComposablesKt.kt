/*
 * Shows a profit chart section whose content depends on the load state. It shows a full chart card
 * when loading succeeded and data exists, a retry card on error, and a shimmer placeholder
 * otherwise. ProfitChartSection unpacks the chart data into ProfitChartCard. That card stacks a
 * progress header, a 16:9 chart area and a duration selector. Duration changes and chart drags are
 * passed up through callbacks, so the caller owns the selected filter.
 */
package app.durations

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner.ZCard
import app.crypto.model.PackFilterData.Filter as Filter2
import com.ralrevik.cyravio.model.LineData
import com.ralrevik.cyravio.model.PackChartData
import ui2.Marker
import ui2.Outcome
import ui.shimmer.rememberShimmerState

@Composable
fun ProfitChartSection(
    progressState: Marker,
    data: PackChartData?,
    durationList: List<Filter2>,
    selected: Filter2?,
    onDurationChange: (Filter2) -> Unit,
    onChartDrag: (Boolean) -> Unit,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {

    when {
        // Success with null data falls through to the shimmer branch, not to the error branch.
        progressState is Marker.Success && data != null -> {
            ProfitChartCard(
                progressState = progressState,
                profitStatus = data.getProfitStatus(),
                amount = data.performance,
                durationList = durationList,
                duration = selected,
                chartData = data.chartDataPoints,
                onDurationChange = onDurationChange,
                onChartDrag = onChartDrag,
                modifier = modifier
            )
        }

        progressState is Marker.Error -> {
            RetryErrorCard(onRetry = onRetry, modifier = modifier)
        }

        else -> {

            // Covers every state other than Success-with-data and Error. The shimmer state is
            // created inside this branch, so it lives only while this branch is composed.
            ShimmerPlaceholder(
                shimmerState = rememberShimmerState(),
                modifier = modifier
            )
        }
    }
}

@Composable
fun ProfitChartCard(
    progressState: Marker,
    profitStatus: Outcome,
    amount: Double,
    durationList: List<Filter2>,
    duration: Filter2?,
    chartData: List<LineData>,
    onDurationChange: (Filter2) -> Unit,
    onChartDrag: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    ZCard(modifier) {
        Column {
            // With no selected duration, an empty string is passed as the duration key.
            profitProgressCard(
                profitStatus = profitStatus,
                progressState = progressState,
                progressPercent = amount,
                duration = duration?.key ?: "",
            )


            // 16 / 9f is float division, so a 360dp-wide box is 202.5dp tall.
            Box(modifier = Modifier
                .fillMaxWidth()

                .aspectRatio(16 / 9f)) {
                // The chart content crossfades whenever progressState changes, labelled "loading".
                Crossfade(progressState, label = "loading") {
                    ProfitChartStateLambda(it, chartData, profitStatus, onChartDrag)
                }
            }
            // Clicks go straight to onDurationChange, so the selection changes only when the
            // caller passes a new duration.
            durationRow(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                selected = duration,
                durations = durationList,
                onItemClick = onDurationChange,
            )
        }
    }
}
