/*
 * Fetches country settings from three GET endpoints under one relative base path and turns each
 * reply into an ApiResult. Each public call builds a request, runs it on one of MainApiClient's
 * clients and decodes the body as a BaseResponse envelope. A decoded envelope is mapped by
 * toSuccess. ClientRequestException and ServerResponseException go through failureOf, which reads
 * the error envelope. Any other exception becomes an ApiError holding only that exception. The
 * calls share no state beyond the fixed base path and the injected client.
 */
package app.configuration

import co.touchlab.kermit.Logger
import tallevik.TalleVikResponse
import tallevik.CountryResponse
import tallevik.CountryFeatureResponse as ZFeatures
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import api2.ApiError
import api2.ApiSuccess
import api2.BaseResponse
import api2.MainApiClient
import result.ApiResult
import app.core.orDefaultErrorMessage

class ConfigurationApi(val apiClient: MainApiClient) {

    /**
     * Relative prefix with a trailing slash; each call appends its endpoint, giving for example
     * "api/v1/country/config".
     */
    val baseUrl: String = "api/v1/"

    suspend fun getCountry(): ApiResult<ApiError<String> , ApiSuccess<CountryResponse?>> {
        val callContext = apiClient.httpClient
        return try {
            val response = HttpStatement(
                HttpRequestBuilder().apply {
                    url(baseUrl + "country/config")
                    method = HttpMethod.Get
                }, callContext
            ).execute()

            // The envelope is decoded with a non-null type argument, but toSuccess widens the body
            // to nullable because the envelope's data may be absent.
            response.body<BaseResponse<CountryResponse>>().run {
                toSuccess()
            }
        } catch (e: ClientRequestException) {
            // The two specific catches come before the general one; they are the only paths that
            // keep the HTTP status and the server's error body.
            e.failureOf()
        } catch (e: ServerResponseException) {
            e.failureOf()
        } catch (e: Exception) {
            // Also catches failures while decoding a success body; no status code is attached
            // here.
            ApiResult.ApiResultFailure(ApiError(e))
        }
    }

    suspend fun getCountryConfiguration(country: String): ApiResult<ApiError<String> , ApiSuccess<TalleVikResponse?>> {
        // Unlike the other two calls, this one uses the signed-in client (authClient).
        val callContext = apiClient.authClient
        return try {
            val response = HttpStatement(
                HttpRequestBuilder().apply {
                    url(baseUrl + "countryConfiguration")
                    // Adds the country as a query parameter, so "NO" yields
                    // "api/v1/countryConfiguration?countryCode=NO".
                    url { parameters.append("countryCode", country) }
                    method = HttpMethod.Get
                }, callContext
            ).execute()

            response.body<BaseResponse<TalleVikResponse>>().run {
                toSuccess()
            }
        } catch (e: ClientRequestException) {
            e.failureOf()
        } catch (e: ServerResponseException) {
            e.failureOf()
        } catch (e: Exception) {
            ApiResult.ApiResultFailure(ApiError(e))
        }
    }

    suspend fun getCountryFeature(country: String): ApiResult<ApiError<String>, ApiSuccess<List<ZFeatures>?>> {

        val callContext = apiClient.httpClient
        return try {
            val response = HttpStatement(
                HttpRequestBuilder().apply {
                    url(baseUrl + "kyc/GetCountryFeature")
                    url { parameters.append("countryCode", country) }
                    method = HttpMethod.Get
                }, callContext
            ).execute()

            response.body<BaseResponse<List<ZFeatures>>>().run {
                toSuccess()
            }
        } catch (e: ClientRequestException) {
            e.failureOf()
        } catch (e: ServerResponseException) {
            e.failureOf()
        } catch (e: Exception) {
            ApiResult.ApiResultFailure(ApiError(e))
        }
    }

    /**
     * A missing statusCode becomes 0 and a missing statusDescription becomes an empty string; data
     * is passed through unchanged, even when null.
     */
    private fun <T> BaseResponse<T>.toSuccess():
            ApiResult<ApiError<String>, ApiSuccess<T?>> =
        ApiResult.ApiResultSuccess(
            ApiSuccess(
                statusCode = statusCode ?: 0,
                description = statusDescription ?: "",
                body = data,
            )
        )

    // Reads the error body of a failed response; a body that cannot be parsed is logged and left out.
    private suspend fun <T> ResponseException.failureOf():
            ApiResult<ApiError<String>, ApiSuccess<T>> {
        // Taken from the HTTP status line rather than the envelope, so the code is kept even when
        // the body cannot be parsed.
        val statusCode = response.status.value
        val failureBody = try {
            response.body<BaseResponse<String>?>()
        } catch (e: Exception) {
            Logger.withTag("API Result").e("Serialization Exception", e)
            null
        }
        // When failureBody is null, data is null, statusDescription is empty and the message comes
        // from orDefaultErrorMessage.
        return ApiResult.ApiResultFailure(
            ApiError(
                exception = this,
                code = statusCode,

                message = failureBody?.message.orDefaultErrorMessage(),
                data = failureBody?.data,
                statusDescription = failureBody?.statusDescription ?: "",
            )
        )
    }
}
