/*
 * Immutable value pairing a from and to date, both kept as strings, with integer statement type
 * codes.
 */
package ralrevik.application.data.remote.apimanager.responses

data class RequestStatment(
    val fromDate: String,
    val statementTypes: List<Int>,
    val toDate: String
)
