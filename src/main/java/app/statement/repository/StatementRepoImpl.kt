/*
 * Turns StatementApi responses into flows of Outcome values. Each method makes one api call inside
 * safeFlow and emits one Outcome. ApiResultFailure errors are converted by toFailure, and other
 * failures are built from the response itself.
 */
package app.statement.repository

import app.core.Outcome
import app.core.safeFlow
import app.core.toFailure
import result.ApiResult
import app.statement.StatementTypeData
import app.statement.mapper.StatementMapper
import kotlinx.coroutines.flow.Flow
import statement.api.StatementApi

class StatementRepoImpl(
    private val api: StatementApi,
    private val mapper: StatementMapper,
) : StatementRepository {

    /**
     * Each body element becomes one StatementTypeData, with fields in constructor order.
     */
    override fun statementTypes(): Flow<Outcome<String, List<StatementTypeData>>> = safeFlow {
        // id and type are asserted non-null, so a missing one throws inside the flow. Other
        // missing fields default to false, an empty string or 0.
        when (val r = api.getStatementTypes()) {
            is ApiResult.ApiResultSuccess ->
                emit(
                    Outcome.Success(
                        // A missing body is reported as an empty list
                        r.data.body?.map { src ->
                            StatementTypeData(
                                src.id!!,
                                src.type!!,
                                src.display ?: false,
                                src.displayName ?: "",
                                src.docType ?: 0,
                                src.iconURL ?: "",
                                src.isCsvSupport ?: false,
                                src.isPdfSupport ?: false,
                            )
                        } ?: emptyList()
                    )
                )
            is ApiResult.ApiResultFailure ->
                emit(r.error.toFailure())
        }
    }

    /**
     * Success needs both an ApiResultSuccess and statusCode 200. The emitted pair then holds the
     * response message, which may be null, and true.
     */
    override fun requestStatement(
        from: String,
        to: String,
        statementTypeIds: List<Int>,
    ): Flow<Outcome<String, Pair<String?, Boolean>>> = safeFlow {
        // The dates and ids are forwarded unchanged, with no checks here.
        when (val r = api.requestStatement(from, to, statementTypeIds)) {
            is ApiResult.ApiResultSuccess -> {
                val resp = r.data
                // Any other status, such as 201, becomes a Failure carrying the description, or an
                // empty string, with both other fields null.
                if (resp.statusCode == 200) emit(Outcome.Success(resp.message to true))
                else emit(Outcome.Failure(resp.description ?: "", null, null))
            }
            is ApiResult.ApiResultFailure ->
                emit(r.error.toFailure())
        }
    }
}
