package renvovio

import api2.ApiError
import api2.ApiSuccess
import api2.BaseResponse
import api2.MainApiClient
import app.core.orDefaultErrorMessage
import co.touchlab.kermit.Logger
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import result.ApiResult

/**
 * This class which contains API definitions related to BeldeNor.
 * @property apiClient API client which will be used to make HTTP requests.
 */
class BeldeNorApi(private val apiClient: MainApiClient) {

    /**
     * This method checks whether the BeldeNor Connection is available or not.
     * This method returns the status as boolean value as part of [ApiSuccess.data],
     * if the BeldeNor Connection is available, then it returns true or else returns false.
     * It also returns an additional message regarding the status as part of [ApiSuccess.description].
     *
     * The API call is made using [HttpStatement].
     *
     * @return [ApiResult] containing [ApiSuccess] with type of [Boolean].
     * @see ApiSuccess.data
     * @see ApiSuccess.description
     */
    suspend fun checkBeldeNorConnection(): ApiResult<ApiError<String>, ApiSuccess<Boolean?>> {
        // The auth client is obtained outside the try, so anything getAuthClient throws reaches
        // the caller instead of becoming an ApiResultFailure.
        val httpClientAuth = apiClient.authClient
        try {
            val response = HttpStatement(HttpRequestBuilder().apply {
                url("api/v1/Taxnode/usersupport")
                method = HttpMethod.Get
            }, httpClientAuth).execute()
            // If the success body fails to deserialize, the generic Exception branch handles it
            // and the result carries no status code. A missing status becomes 0 and a missing
            // description becomes an empty string, while data may still be null.
            val body = response.body<BaseResponse<Boolean>>()
            return ApiResult.ApiResultSuccess(
                data = api2.ApiSuccess(
                    statusCode = body.statusCode ?: 0, body = body.data, description = body.statusDescription ?: ""
                )
            )
        } catch (e: ClientRequestException) {
            // If the error body cannot be read as BaseResponse<String>, it falls back to null so
            // the HTTP status code is still reported. The message then takes the default error
            // text and the description becomes empty.
            val errorBody = try {
                e.response.body<BaseResponse<String>?>()
            } catch (e: Exception) {
                Logger.withTag("API Result").e(e) { "Serialization Exception" }
                null
            }
            return ApiResult.ApiResultFailure(
                error = api2.ApiError(
                    exception = e,
                    code = e.response.status.value,
                    message = errorBody?.message.orDefaultErrorMessage(),
                    data = errorBody?.data,
                    statusDescription = errorBody?.statusDescription ?: ""
                )
            )
        } catch (e: ServerResponseException) {
            // Same fallback as the 4xx branch, but for 5xx responses, so the server's status code
            // is kept even when its body is unreadable.
            val errorBody = try {
                e.response.body<BaseResponse<String>?>()
            } catch (e: Exception) {
                Logger.withTag("API Result").e(e) { "Serialization Exception" }
                null
            }
            return ApiResult.ApiResultFailure(
                error = api2.ApiError(
                    exception = e,
                    code = e.response.status.value,
                    message = errorBody?.message.orDefaultErrorMessage(),
                    data = errorBody?.data,
                    statusDescription = errorBody?.statusDescription ?: ""
                )
            )
        } catch (e: Exception) {
            // This catches network and parsing failures. It is ordered after the two HTTP
            // exception branches because both are subclasses of Exception and would otherwise
            // never be reached.
            return ApiResult.ApiResultFailure(
                error = api2.ApiError(e)
            )
        }

    }

    /**
     * This method returns the current status of the BeldeNor.
     * It also returns an additional message regarding the status as part of [ApiSuccess.description].
     *
     * The API call is made using [HttpStatement].
     *
     * @return [ApiResult] containing [ApiSuccess] with type of [app.user.response.BeldeNorStatusResponse].
     * @see ApiSuccess.data
     * @see ApiSuccess.description
     */
    suspend fun getBeldeNorStatus(): ApiResult<ApiError<String>, ApiSuccess<app.user.response.BeldeNorStatusResponse?>> {
        val httpClientAuth = apiClient.authClient
        try {
            val response = HttpStatement(HttpRequestBuilder().apply {
                url("api/v1/Taxnode/Status")
                method = HttpMethod.Get
            }, httpClientAuth).execute()
            // If this body fails to deserialize, the generic branch catches it, and the result has
            // no status code.
            val body = response.body<BaseResponse<app.user.response.BeldeNorStatusResponse>>()
            return ApiResult.ApiResultSuccess(
                data = api2.ApiSuccess(
                    statusCode = body.statusCode ?: 0, body = body.data, description = body.statusDescription ?: ""
                )
            )
        } catch (e: ClientRequestException) {
            // If the 4xx error body is unreadable, it falls back to null while the status code is
            // still kept.
            val errorBody = try {
                e.response.body<BaseResponse<String>?>()
            } catch (e: Exception) {
                Logger.withTag("API Result").e(e) { "Serialization Exception" }
                null
            }
            return ApiResult.ApiResultFailure(
                error = api2.ApiError(
                    exception = e,
                    code = e.response.status.value,
                    message = errorBody?.message.orDefaultErrorMessage(),
                    data = errorBody?.data,
                    statusDescription = errorBody?.statusDescription ?: ""
                )
            )
        } catch (e: ServerResponseException) {
            // If the 5xx error body is unreadable, it falls back to null while the status code is
            // still kept.
            val errorBody = try {
                e.response.body<BaseResponse<String>?>()
            } catch (e: Exception) {
                Logger.withTag("API Result").e(e) { "Serialization Exception" }
                null
            }
            return ApiResult.ApiResultFailure(
                error = api2.ApiError(
                    exception = e,
                    code = e.response.status.value,
                    message = errorBody?.message.orDefaultErrorMessage(),
                    data = errorBody?.data,
                    statusDescription = errorBody?.statusDescription ?: ""
                )
            )
        } catch (e: Exception) {
            // This must stay after the HTTP exception branches, because it would otherwise swallow
            // them without a status code.
            return ApiResult.ApiResultFailure(
                error = api2.ApiError(e)
            )
        }

    }

    /**
     * This method updates the current status of the BeldeNor.
     *
     * The API call is made using [HttpStatement].
     *
     * @param status Status of the BeldeNor that needs to be updated, sent as the `status` query parameter.
     *
     * @return [ApiResult] containing [ApiSuccess] with type of [app.user.response.BeldeNorStatusResponse].
     * @see ApiSuccess.data
     * @see ApiSuccess.description
     */
    suspend fun updateBeldeNorStatus(status: Int): ApiResult<ApiError<String>, ApiSuccess<app.user.response.BeldeNorStatusResponse?>> {
        val httpClientAuth = apiClient.authClient
        try {
            val response = HttpStatement(HttpRequestBuilder().apply {
                url("api/v1/Taxnode/update")
                // The query parameter is appended after the base path is set, since a later
                // url(String) call would replace the whole URL. For example, status 2 yields
                // api/v1/Beldenor/update?status=2.
                url {
                    parameters.append("status", status.toString())
                }
                method = HttpMethod.Post
            }, httpClientAuth).execute()
            // If this body fails to deserialize, the generic branch catches it; a missing status
            // becomes 0.
            val body = response.body<BaseResponse<app.user.response.BeldeNorStatusResponse>>()
            return ApiResult.ApiResultSuccess(
                data = api2.ApiSuccess(
                    statusCode = body.statusCode ?: 0, body = body.data, description = body.statusDescription ?: ""
                )
            )
        } catch (e: ClientRequestException) {
            // If the 4xx error body is unreadable, it falls back to null while the status code is
            // still kept.
            val errorBody = try {
                e.response.body<BaseResponse<String>?>()
            } catch (e: Exception) {
                Logger.withTag("API Result").e(e) { "Serialization Exception" }
                null
            }
            return ApiResult.ApiResultFailure(
                error = api2.ApiError(
                    exception = e,
                    code = e.response.status.value,
                    message = errorBody?.message.orDefaultErrorMessage(),
                    data = errorBody?.data,
                    statusDescription = errorBody?.statusDescription ?: ""
                )
            )
        } catch (e: ServerResponseException) {
            // If the 5xx error body is unreadable, it falls back to null while the status code is
            // still kept.
            val errorBody = try {
                e.response.body<BaseResponse<String>?>()
            } catch (e: Exception) {
                Logger.withTag("API Result").e(e) { "Serialization Exception" }
                null
            }
            return ApiResult.ApiResultFailure(
                error = api2.ApiError(
                    exception = e,
                    code = e.response.status.value,
                    message = errorBody?.message.orDefaultErrorMessage(),
                    data = errorBody?.data,
                    statusDescription = errorBody?.statusDescription ?: ""
                )
            )
        } catch (e: Exception) {
            // This must stay last, because it would otherwise swallow the HTTP exception branches.
            return ApiResult.ApiResultFailure(
                error = api2.ApiError(e)
            )
        }

    }

}
