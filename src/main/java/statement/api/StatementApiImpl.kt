/*
 * Implements both statement calls over the authenticated Ktor client from MainApiClient: a GET for
 * the list of statement types and a JSON POST for a statement request. Each call reads the reply
 * as a BaseResponse and wraps its status code, data and description in ApiResultSuccess. Ktor's
 * client and server response exceptions become ApiResultFailure with the HTTP status and whatever
 * the error body holds, and any other exception becomes an ApiError carrying only the exception.
 */
package statement.api

import api2.ApiError
import api2.ApiSuccess
import api2.BaseResponse
import api2.MainApiClient
import app.core.orDefaultErrorMessage
import app.statement.request.StatementRequest
import app.statement.response.StatementTypeResponse
import co.touchlab.kermit.Logger
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType
import result.ApiResult

class StatementApiImpl(private val apiClient: MainApiClient) : StatementApi {
    override suspend fun getStatementTypes(): ApiResult<ApiError<String>, ApiSuccess<List<StatementTypeResponse>>> {
        // The client is read from MainApiClient on every call rather than kept in a field.
        val client = apiClient.authClient
        try {
            val response = client.get {
                url("/api/v1/Statement/GetAllStatementType")
            }
            // A missing statusCode becomes 0 and a missing description becomes an empty string,
            // but a null data field makes the !! throw, which the final catch turns into an
            // ApiError with no status.
            val baseResponse = response.body<BaseResponse<List<StatementTypeResponse>>>()
            return ApiResult.ApiResultSuccess(
                ApiSuccess(
                    baseResponse.statusCode ?: 0,
                    baseResponse.data!!,
                    baseResponse.statusDescription ?: "",
                )
            )
        } catch (e: ClientRequestException) {
            // The error body may not be a BaseResponse; fall back to null if it cannot be read
            val errorBody = try {
                // Reading the body as a nullable type lets a JSON null body produce null instead
                // of an exception.
                e.response.body<BaseResponse<String>?>()
            } catch (ex: Exception) {
                Logger.withTag("API Result").e(ex) { "Serialization Exception" }
                null
            }
            // The code comes from the real HTTP status, not the body's statusCode, and the message
            // falls back through orDefaultErrorMessage when the body or its message is null.
            return ApiResult.ApiResultFailure(
                ApiError(
                    e,
                    e.response.status.value,
                    errorBody?.message.orDefaultErrorMessage(),
                    errorBody?.data,
                    errorBody?.statusDescription ?: "",
                )
            )
        } catch (e: ServerResponseException) {
            // Server errors get the same handling as client errors, so callers see one failure
            // shape for both.
            val errorBody = try {
                e.response.body<BaseResponse<String>?>()
            } catch (ex: Exception) {
                Logger.withTag("API Result").e(ex) { "Serialization Exception" }
                null
            }
            return ApiResult.ApiResultFailure(
                ApiError(
                    e,
                    e.response.status.value,
                    errorBody?.message.orDefaultErrorMessage(),
                    errorBody?.data,
                    errorBody?.statusDescription ?: "",
                )
            )
        } catch (e: Exception) {
            // Network failures, unreadable success bodies and the null-data case all land here
            // without an HTTP status or message.
            return ApiResult.ApiResultFailure(ApiError(e))
        }
    }

    override suspend fun requestStatement(
        from: String,
        to: String,
        statementTypes: List<Int>
    ): ApiResult<ApiError<String>, ApiSuccess<String>> {
        // Each integer id is wrapped in its own StatementType, so an empty list sends an empty
        // array; from and to pass through unchanged.
        val request = StatementRequest(
            from = from,
            to = to,
            statementTypes = statementTypes.map { StatementRequest.StatementType(it) }
        )
        val client = apiClient.authClient
        try {
            val response = client.post {
                url("/api/v1/Statement/RequestStatement")
                // The JSON content type lets the client's serializer encode the StatementRequest
                // that setBody supplies.
                contentType(ContentType.Application.Json)
                setBody(request)
            }
            // The success payload is expected as a single String in data.
            val baseResponse = response.body<BaseResponse<String>>()
            return ApiResult.ApiResultSuccess(
                ApiSuccess(
                    baseResponse.statusCode ?: 0,
                    baseResponse.data!!,
                    baseResponse.statusDescription ?: "",
                )
            )
        } catch (e: ClientRequestException) {
            // The error body may not be a BaseResponse; fall back to null if it cannot be read
            val errorBody = try {
                e.response.body<BaseResponse<String>?>()
            } catch (ex: Exception) {
                Logger.withTag("API Result").e(ex) { "Serialization Exception" }
                null
            }
            // The failure mirrors the one built for the statement-type call, differing only in the
            // request that raised it.
            return ApiResult.ApiResultFailure(
                ApiError(
                    e,
                    e.response.status.value,
                    errorBody?.message.orDefaultErrorMessage(),
                    errorBody?.data,
                    errorBody?.statusDescription ?: "",
                )
            )
        } catch (e: ServerResponseException) {
            val errorBody = try {
                e.response.body<BaseResponse<String>?>()
            } catch (ex: Exception) {
                Logger.withTag("API Result").e(ex) { "Serialization Exception" }
                null
            }
            return ApiResult.ApiResultFailure(
                ApiError(
                    e,
                    e.response.status.value,
                    errorBody?.message.orDefaultErrorMessage(),
                    errorBody?.data,
                    errorBody?.statusDescription ?: "",
                )
            )
        } catch (e: Exception) {
            // As in the statement-type call, this covers any exception other than the two response
            // exceptions.
            return ApiResult.ApiResultFailure(ApiError(e))
        }
    }

}
