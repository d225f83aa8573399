/*
 * Contract for loading statement types and requesting a statement for a date range, each returned
 * as an Outcome flow.
 */
package app.statement.repository

import app.core.Outcome
import app.statement.StatementTypeData
import kotlinx.coroutines.flow.Flow

interface StatementRepository {
    fun statementTypes(): Flow<Outcome<String, List<StatementTypeData>>>
    fun requestStatement(
        from: String,
        to: String,
        statementTypeIds: List<Int>,
    ): Flow<Outcome<String, Pair<String?, Boolean>>>
}
