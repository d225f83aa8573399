/*
 * Holds the statement screen's state as one immutable value; the flows replace it with copy,
 * changing only the fields each outcome concerns.
 */
package statement

import app.statement.StatementTypeData
import ui2.Marker

data class StatementUiState(
    val progressState : Marker = Marker.Loading,
    val requestState : Marker = Marker.Idle,
    val selectedStatementTypes: Set<Int> = emptySet(),
    val statementTypes: List<StatementTypeData>? = emptyList(),
    val error: String? = null,
    val startDate: Long? = null,
    val endDate: Long? = null
)
