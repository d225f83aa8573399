/*
 * Calls three GET endpoints through MainApiClient and turns each reply into an ApiResult. Every
 * call decodes the body as a BaseResponse envelope and copies its status code, description and
 * data into ApiSuccess. HTTP client and server errors go through failureResult, which also tries
 * to read the error envelope. Any other exception is wrapped directly. checkBraveConnection and
 * getTradeFee use authClient, while getCoachMarks uses httpClient.
 */
package app.extra.network

import api2.ApiError
import api2.ApiSuccess
import api2.BaseResponse
import api2.MainApiClient
import app.core.orDefaultErrorMessage
import app.logging.Logger3
import coachmarks.CoachMarksResponse
import coachmarks.TradeFeeResponse
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import result.ApiResult

class ExtraApi(private val apiClient: MainApiClient) {
    /**
     * Running inside the client's scope makes get a call on authClient.
     */
    suspend fun checkBraveConnection(): ApiResult<ApiError<String>, ApiSuccess<Boolean?>> = apiClient.authClient.run {
        try {
            val response = get("api/v1/brave/checkbraveconnection")
            val apiResponse: BaseResponse<Boolean> = response.body()

            ApiResult.ApiResultSuccess(
                ApiSuccess(
                    statusCode = apiResponse.statusCode?:0,
                    description = apiResponse.statusDescription?:"",
                    body = apiResponse.data
                )
            )
        } catch (e: ClientRequestException) {
            // Ktor throws ClientRequestException for 4xx and ServerResponseException for 5xx
            // replies; both must be caught before the general Exception branch, which would
            // otherwise catch them first and lose the HTTP status.
            failureResult<Boolean?>(e)
        } catch (e: ServerResponseException) {
            failureResult<Boolean?>(e)
        } catch (e: Exception) {
            // Other failures, such as connection or decoding errors, carry only the exception and
            // no HTTP status.
            ApiResult.ApiResultFailure(ApiError<String>(e))
        }
    }

    suspend fun getCoachMarks(countryCode: String?): ApiResult<ApiError<String>, ApiSuccess<CoachMarksResponse?>> {
        return apiClient.httpClient.run {
            try {
                val response = get("api/v1/coachmarks") {
                    // A null countryCode sends the request with no country query parameter at all.
                    if (countryCode != null) {
                        parameter("country", countryCode)
                    }
                }
                val apiResponse: BaseResponse<CoachMarksResponse> = response.body()
                ApiResult.ApiResultSuccess(
                    ApiSuccess(
                        statusCode = apiResponse.statusCode?:0,
                        description = apiResponse.statusDescription?:"",
                        body = apiResponse.data
                    )
                )
            } catch (e: ClientRequestException) {
                failureResult<CoachMarksResponse?>(e)
            } catch (e: ServerResponseException) {
                failureResult<CoachMarksResponse?>(e)
            } catch (e: Exception) {
                ApiResult.ApiResultFailure(ApiError<String>(e))
            }
        }
    }

    suspend fun getTradeFee(countryCode: String): ApiResult<ApiError<String>, ApiSuccess<TradeFeeResponse?>> {
        return apiClient.authClient.run {
            try {
                // The sell side is fixed in the query string, and the country code goes into the
                // path.
                val response = get("api/v1/tradefees/$countryCode?side=sell")
                val apiResponse: BaseResponse<TradeFeeResponse> = response.body()
                ApiResult.ApiResultSuccess(
                    ApiSuccess(
                        statusCode = apiResponse.statusCode?:0,
                        description = apiResponse.statusDescription?:"",
                        body = apiResponse.data
                    )
                )
            } catch (e: ClientRequestException) {
                failureResult<TradeFeeResponse?>(e)
            } catch (e: ServerResponseException) {
                failureResult<TradeFeeResponse?>(e)
            } catch (e: Exception) {
                ApiResult.ApiResultFailure(ApiError<String>(e))
            }
        }
    }

    // Turns an HTTP error response into an error result; an unreadable error body is logged and left out.
    private suspend inline fun <reified T> failureResult(
        failure: ResponseException,
    ): ApiResult<ApiError<String>, ApiSuccess<T>> = failure.response.run {
        val errorResponse = try {
            // The error body is decoded as a nullable String-data envelope, so a missing body
            // yields null rather than a failure.
            val response = this.body<BaseResponse<String>?>()
            response
        } catch (e: Exception) {
            Logger3.withTag("API Result")
                .e("Serialization Exception", e)
            null
        }
        // The code is the HTTP status, not the envelope status; the message falls back through
        // orDefaultErrorMessage when the envelope or its message is missing.
        ApiResult.ApiResultFailure(
            ApiError<String>(
                exception = failure,
                code = this.status.value,
                message = errorResponse?.message.orDefaultErrorMessage(),
                data = errorResponse?.data,
                statusDescription = errorResponse?.statusDescription ?: ""
            )
        )

    }
}
