/*
 * Defines the statement request body. Property names map to other JSON keys: fromDate, toDate, and
 * a statementRequestObjects array whose items each hold one Int under statementTypes.
 */
package app.statement.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ralrevik.core.feature.statement.request.StatementRequest")
data class StatementRequest(
    @SerialName("fromDate")
    val from: String,
    @SerialName("toDate")
    val to: String,
    @SerialName("statementRequestObjects")
    val statementTypes: List<StatementType>
) {

    @Serializable
    @SerialName("com.ralrevik.core.feature.statement.request.StatementRequest.StatementType")
    data class StatementType(
        @SerialName("statementTypes")
        val statementType: Int
    )
}
