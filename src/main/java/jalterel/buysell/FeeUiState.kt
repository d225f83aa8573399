/*
 * Fee state: an Idle progress marker, an optional error and a fee list that defaults to empty.
 */
package jalterel.buysell

import app.crypto.model.FeeTdsData
import ui2.Marker

data class FeeUiState(
    val progressState: Marker = Marker.Idle,
    val errorMessage: String? = null,
    val data: List<FeeTdsData> = emptyList()
)
