/*
 * Holds the chart's Compose state and the crosshair callback. The chart counts as ready once both
 * the delegate and the series are set. A created series gets its data at once, and the time labels
 * are built in the given scope before the loaded flag is raised. A crosshair move sets visibility
 * right away and sets the position only after the price-to-coordinate lookup calls back.
 */
package app.chart.lightcharts

import android.content.Context
import android.util.TypedValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import com.tradingview.lightweightcharts.api.delegates.ChartApiDelegate
import com.tradingview.lightweightcharts.api.interfaces.SeriesApi
import com.tradingview.lightweightcharts.api.series.models.MouseEventParams
import com.ralrevik.cyravio.model.LineData
import app.core.orZeroDouble
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import theme.ColorScheme
import ui2.Outcome

class LightWeightChartState(
    val context: Context,
    val color: ColorScheme,
    val scope: CoroutineScope,
) {
    val seriesPrices: MutableState<SeriesApi?> = mutableStateOf(null)
    @JvmField
    val chartApiDelegate: MutableState<ChartApiDelegate?> = mutableStateOf(null)
    /**
     * setTimeScale reads this to build the labels. onSeriesCreated never assigns it.
     */
    var lineData: List<LineData> = emptyList()
    /**
     * The first value is the crosshair point in pixels and the second is its tooltip. Both null
     * means there is nothing to show.
     */
    val crosshairPosition: MutableState<Pair<Pair<Int, Int>?, TooltipData?>> = mutableStateOf(Pair(null, null))
    val crosshairVisible: MutableState<Boolean> = mutableStateOf(false)
    val timeLabels: MutableState<List<String>> = mutableStateOf(emptyList())
    /**
     * This is recomputed only when either source state changes, so readers get one cached Boolean.
     */
    val readyState: State<Boolean> = derivedStateOf { chartApiDelegate.value != null && seriesPrices.value != null }
    val timelineWidth: MutableState<Int> = mutableStateOf(0)
    /** False while a new series is being set up; true once its data is in and the labels are made. */
    val isDataLoaded: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Visibility needs at least one series price and a point. Without them it turns false and the
     * position keeps its last value.
     */
    val crosshairListener: (MouseEventParams) -> Unit = { params: MouseEventParams ->
        val prices = params.seriesPrices
        this.crosshairVisible.value = prices != null && prices.isNotEmpty() && params.point != null
        if (prices != null && prices.isNotEmpty() && params.point != null) {
            // A missing price falls back to 0, which the outcome check below classes as a Loss.
            val value = prices.first().prices.value ?: 0.0f
            val date = params.time!!.date
            val api = this.seriesPrices.value
            api?.priceToCoordinate(value) { coord ->
                if (coord != null) {
                    val pointX = dpToPx(params.point?.x)
                    val pointY = dpToPx(params.point?.y)
                    val timestamp = date.time
                    this.lineData.firstOrNull()?.value?.toDouble().orZeroDouble()
                    val doubleVal = value.toDouble()
                    val outcome = if (doubleVal > 0.0) Outcome.Profit else Outcome.Loss
                    val tooltip = TooltipData(timestamp, outcome, doubleVal)
                    val maxWidth = this.timelineWidth.value
                    // Points outside 0..timelineWidth clear the position. For example, x=500 with
                    // a width of 400 gives (null, null).
                    val pair = if (pointX < 0 || pointX > maxWidth) Pair(null, null) else Pair(Pair(pointX, pointY), tooltip)
                    this.crosshairPosition.value = pair
                }
            }
        }
    }

    /**
     * A null input gives 0. The result is truncated, so 10.7 px becomes 10.
     */
    fun dpToPx(dp: Float?): Int {
        if (dp == null) return 0
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context.resources.displayMetrics,
        ).toInt()
    }

    fun getChartApiDelegate(): ChartApiDelegate? = chartApiDelegate.value

    fun isReady(): Boolean = readyState.value

    /** Takes a newly added series: gives it the data, keeps it for the crosshair and builds the time labels. */
    fun onSeriesCreated(series: SeriesApi, data: List<LineData>) {
        series.setData(data)
        seriesPrices.value = series
        // The series and its data are set before this runs, so the chart can be ready while
        // isDataLoaded is still false.
        scope.launch {
            setTimeScale()
            isDataLoaded.value = true
        }
    }
}
