/*
 * Decoded statement type: every field is nullable with a null default, so absent keys still
 * decode, and the JSON key statementType fills type.
 */
package app.statement.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StatementTypeResponse(
    val id: Int? = null,
    @SerialName("statementType")
    val type: Int? = null,
    val display: Boolean? = null,
    val displayName: String? = null,
    val docType: Int? = null,
    val iconURL: String? = null,
    val isCsvSupport: Boolean? = null,
    val isPdfSupport: Boolean? = null
)
