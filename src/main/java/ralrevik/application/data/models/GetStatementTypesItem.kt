/*
 * Describes one statement type; docType, id, statementType and iconURL have no defaults, so every
 * caller must supply them.
 */
package ralrevik.application.data.models

class GetStatementTypesItem(
    val display: Boolean = false,
    val displayName: String = "",
    val docType: Int,
    val id: Int,
    val isCsvSupport: Boolean = false,
    val isPdfSupport: Boolean = false,
    val statementType: Int,
    val iconURL: String?
)
