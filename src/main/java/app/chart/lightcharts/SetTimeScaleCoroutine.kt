/*
 * Builds the x-axis labels from lineData. If there are up to eight distinct days, each one is
 * shown as short day-month text. Otherwise six labels are sampled from the raw dates.
 */
package app.chart.lightcharts

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal suspend fun LightWeightChartState.setTimeScale() {
    val dates = lineData.map { it.time.date.time }
    val shortFormat = SimpleDateFormat("dd MMM", Locale.getDefault())
    val fullFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    // Formatting and then parsing with the full format drops the time of day, so distinct counts
    // calendar days.
    val labels = dates
        .map { Date(it) }
        .map { fullFormat.format(it) }
        .distinct()
        .mapNotNull { fullFormat.parse(it) }
    val shortLabels = if (labels.size <= 8) {
        labels.map { shortFormat.format(it) }
    } else {
        // With 21 dates the step is 4, which picks indexes 0, 4, 8, 12, 16 and 20.
        val step = (dates.size - 1) / 5
        val result = mutableListOf<String>()
        result.add(shortFormat.format(Date(dates.first())))
        for (i in 1..4) {
            result.add(shortFormat.format(Date(dates[i * step])))
        }
        result.add(shortFormat.format(Date(dates.last())))
        result
    }
    timeLabels.value = shortLabels
}
