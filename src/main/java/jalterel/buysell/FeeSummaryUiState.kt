/*
 * Fee summary state: an Idle progress marker, an optional summary and an optional error.
 */
package jalterel.buysell

import jalterel.data.QtFeeSummaryData
import ui2.Marker

data class FeeSummaryUiState(
    val progressState: Marker = Marker.Idle,
    val summary: QtFeeSummaryData? = null,
    val errorMessage: String? = null
)
