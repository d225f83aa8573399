/*
 * Alert with a title, an optional description and a ResultSeverity level.
 */
package account.data

import app.futures.enums.ResultSeverity

data class PositionAlertData(
    val title: String,
    val description: String?,
    val type: ResultSeverity
)
