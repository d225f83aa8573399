/*
 * Declares the two suspend calls for statement features, each returning an ApiResult that holds
 * either an ApiError with a String payload or an ApiSuccess.
 */
package statement.api

import api2.ApiError
import api2.ApiSuccess
import result.ApiResult
import app.statement.response.StatementTypeResponse

interface StatementApi {
    suspend fun getStatementTypes(): ApiResult<ApiError<String>, ApiSuccess<List<StatementTypeResponse>>>
    suspend fun requestStatement(
        from: String,
        to: String,
        statementTypes: List<Int>
    ): ApiResult<ApiError<String>, ApiSuccess<String>>
}
