/*
 * Wraps a single GET for coin data in an ApiResult, so callers branch on success or failure
 * instead of catching. A successful body is read as a BaseResponse holding a CoinResponse list.
 * ClientRequestException (4xx) and ServerResponseException (5xx) keep the HTTP status and try to
 * read a BaseResponse<String> error body. Any other exception becomes a failure built from the
 * exception alone.
 */
package app.coin

import api2.ApiError
import api2.ApiSuccess
import api2.BaseResponse
import api2.MainApiClient
import app.core.orDefaultErrorMessage
import coin.response.CoinResponse
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import logging.AppLogger
import logging.LogLevel
import result.ApiResult

class CoinApi(val apiClient: MainApiClient)  {

    /**
     * Exceptions are not rethrown; each one ends up as ApiResult.ApiResultFailure.
     */
    suspend fun fetchCoinList(coinId: String): ApiResult<ApiError<String>, ApiSuccess<List<CoinResponse>>> {
        try {
            val httpResponse: HttpResponse = apiClient.httpClient.get("/api/v1/coins/$coinId")

            val responseData = httpResponse.body<BaseResponse<List<CoinResponse>>>()

            // A missing status code falls back to 0, and a missing description falls back to an
            // empty string. A null data field makes the cast throw, and the final catch turns that
            // into a failure.
            return ApiResult.ApiResultSuccess(
                ApiSuccess(
                    statusCode = responseData.statusCode ?: 0,
                    body = responseData.data as List<CoinResponse>,
                    description = responseData.statusDescription ?: ""
                )
            )

        } catch (e: ClientRequestException) {
            // Reading the error body is itself guarded. A body that cannot be deserialized is
            // logged and treated as absent, so the message falls back to the default error
            // message, data to null and the description to empty.
            val errorResponse = try {
                e.response.body<BaseResponse<String>?>()
            } catch (ex: Exception) {
                val logger = AppLogger.withTag("API Result")
                // Logs only when the configured minimum level admits Error.
                if (logger.config.minLevel <= LogLevel.Error) {
                    logger.log(LogLevel.Error, logger.tag, "Serialization Exception", ex)
                }
                null
            }

            return ApiResult.ApiResultFailure(
                ApiError(
                    exception = e,
                    code = e.response.status.value,
                    message = errorResponse?.message.orDefaultErrorMessage(),
                    data = errorResponse?.data,
                    statusDescription = errorResponse?.statusDescription ?: ""
                )
            )
        } catch (e: ServerResponseException) {
            // Same handling as the client-error branch, applied to server errors.
            val errorResponse = try {
                e.response.body<BaseResponse<String>?>()
            } catch (ex: Exception) {
                val logger = AppLogger.withTag("API Result")
                if (logger.config.minLevel <= LogLevel.Error) {
                    logger.log(LogLevel.Error, logger.tag, "Serialization Exception", ex)
                }
                null
            }

            return ApiResult.ApiResultFailure(
                ApiError(
                    exception = e,
                    code = e.response.status.value,
                    message = errorResponse?.message.orDefaultErrorMessage(),
                    data = errorResponse?.data,
                    statusDescription = errorResponse?.statusDescription ?: ""
                )
            )
        } catch (e: Exception) {
            // Network errors and failures while reading a success body end up here, carrying only
            // the exception.
            return ApiResult.ApiResultFailure(ApiError<String>(e))
        }
    }
}
