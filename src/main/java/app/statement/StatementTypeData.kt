/*
 * Immutable holder for one statement type's display data and export-format support flags.
 */
package app.statement

data class StatementTypeData(
    val id: Int,
    val type: Int,
    val display: Boolean,
    val displayName: String,
    val docType: Int,
    val iconURL: String,
    val isCsvSupport: Boolean,
    val isPdfSupport: Boolean
)
