/*
 * Chart slice of pack detail state: by default the marker is Initial, data, error and selection
 * are null, and durations are empty.
 */
package cyravio.detail

import app.crypto.model.PackFilterData
import com.ralrevik.cyravio.model.PackChartData
import ui2.Marker

data class ChartState(
    val chartProgress: Marker = Marker.Initial,
    val chartData: PackChartData? = null,
    val error: String? = null,
    val durationList: List<PackFilterData.Filter> = emptyList(),
    val selectedChartDuration: PackFilterData.Filter? = null,
)
