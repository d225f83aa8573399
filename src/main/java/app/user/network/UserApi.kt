/*
 * Calls four user endpoints through the authClient of a MainApiClient and returns every outcome as
 * an ApiResult instead of letting exceptions escape. Each method sends one request and decodes the
 * reply as a BaseResponse of the endpoint's payload type, then copies it into ApiSuccess. Ktor's
 * 4xx and 5xx response exceptions are decoded as BaseResponse<String> and turned into an ApiError
 * carrying the HTTP status, and any other exception is wrapped on its own. The class keeps no
 * state besides the client, so the methods are independent and can be called in any order.
 */
package app.user.network

import api2.ApiError
import api2.ApiSuccess
import api2.BaseResponse
import api2.MainApiClient
import app.core.orDefaultErrorMessage
import app.user.response.UserProfileUpdateResponse
import app.user.response.UserStatusResponse2
import result.ApiResult
import co.touchlab.kermit.Logger
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.json.JsonElement

/**
 * Holds only the shared client. Each call reads authClient again, so whichever client the
 * MainApiClient exposes at call time is the one used.
 */
class UserApi(
    val apiClient: MainApiClient,
) {

    /**
     * Sends consent and remark as query parameters on a POST with no body. The Boolean? result is
     * the payload from the envelope and may be null even on success.
     */
    suspend fun addFeatureAcceptDetail(consent: Int, remark: String): ApiResult<ApiError<String>, ApiSuccess<Boolean?>> {
        val client = apiClient.authClient
        return try {
            // For consent = 1 and remark = "ok", the request goes to
            // api/v1/user/AddFeatureAcceptDetail?consent=1&remark=ok. Ktor URL-encodes the remark,
            // so spaces and symbols need no escaping here.
            val response = client.post("api/v1/user/AddFeatureAcceptDetail") {
                url {
                    parameters.append("consent", consent.toString())
                    parameters.append("remark", remark)
                }
            }
            // Runs only when the call did not throw. statusCode and statusDescription come from
            // the response envelope, not the HTTP status line. A missing code becomes 0 and a
            // missing description becomes an empty string.
            val data = response.body<BaseResponse<Boolean>>()
            ApiResult.ApiResultSuccess(
                ApiSuccess(
                    statusCode = data.statusCode ?: 0,
                    body = data.data,
                    description = data.statusDescription ?: ""
                )
            )
        } catch (failure: ClientRequestException) {
            // The error body may be missing or malformed; a parse failure is logged and ignored.
            val errorBody = try {
                // A ClientRequestException carries a 4xx response. Its body is read with a String
                // payload whatever type the success path expects.
                failure.response.body<BaseResponse<String>?>()
            } catch (parseFailure: Exception) {
                Logger.withTag("API Result").e(parseFailure) { "Serialization Exception" }
                null
            }
            // The HTTP status comes from the exception's response, so it is present even when
            // errorBody is null. In that case message, data and description fall back to
            // orDefaultErrorMessage(), null and "".
            ApiResult.ApiResultFailure(
                ApiError(
                    failure,
                    failure.response.status.value,
                    errorBody?.message.orDefaultErrorMessage(),
                    errorBody?.data,
                    errorBody?.statusDescription ?: ""
                )
            )
        } catch (failure: ServerResponseException) {
            // The error body may be missing or malformed; a parse failure is logged and ignored.
            val errorBody = try {
                // A ServerResponseException carries a 5xx response. It is handled the same way as
                // the 4xx branch above, because the two catch blocks are identical.
                failure.response.body<BaseResponse<String>?>()
            } catch (parseFailure: Exception) {
                Logger.withTag("API Result").e(parseFailure) { "Serialization Exception" }
                null
            }
            ApiResult.ApiResultFailure(
                ApiError(
                    failure,
                    failure.response.status.value,
                    errorBody?.message.orDefaultErrorMessage(),
                    errorBody?.data,
                    errorBody?.statusDescription ?: ""
                )
            )
        } catch (failure: Exception) {
            // This catch must stay after the two response-exception catches, or it would absorb
            // them and lose their status codes. It also covers network and deserialization
            // failures on the success path, and those produce an ApiError built from the exception
            // alone.
            ApiResult.ApiResultFailure(ApiError(failure))
        }
    }

    /**
     * The credentials go in a JSON body rather than the query string, and the success payload is
     * kept as a raw JsonElement.
     */
    suspend fun logout(accessToken: String, clientId: String, clientSecret: String): ApiResult<ApiError<String>, ApiSuccess<JsonElement?>> {
        val client = apiClient.authClient
        return try {
            val response = client.post("api/v1/user/logout") {
                // The Content-Type must be set before setBody so the map is serialized as a JSON
                // object with the three snake_case keys.
                contentType(ContentType.Application.Json)
                setBody(
                    mapOf(
                        "access_token" to accessToken,
                        "client_id" to clientId,
                        "client_secret" to clientSecret
                    )
                )
            }
            // On success the payload decodes as JsonElement. Errors still decode with a String payload.
            val data = response.body<BaseResponse<JsonElement>>()
            // data.data is the untyped JSON payload, which may be null. Callers must inspect its
            // shape themselves.
            ApiResult.ApiResultSuccess(
                ApiSuccess(
                    statusCode = data.statusCode ?: 0,
                    body = data.data,
                    description = data.statusDescription ?: ""
                )
            )
        } catch (failure: ClientRequestException) {
            // The error body may be missing or malformed; a parse failure is logged and ignored.
            val errorBody = try {
                // The error path reuses the String payload shape even though success uses
                // JsonElement. A JSON object in data on an error reply would fail this decode, and
                // that lands in the logged-and-null branch.
                failure.response.body<BaseResponse<String>?>()
            } catch (parseFailure: Exception) {
                Logger.withTag("API Result").e(parseFailure) { "Serialization Exception" }
                null
            }
            ApiResult.ApiResultFailure(
                ApiError(
                    failure,
                    failure.response.status.value,
                    errorBody?.message.orDefaultErrorMessage(),
                    errorBody?.data,
                    errorBody?.statusDescription ?: ""
                )
            )
        } catch (failure: ServerResponseException) {
            // The error body may be missing or malformed; a parse failure is logged and ignored.
            val errorBody = try {
                failure.response.body<BaseResponse<String>?>()
            } catch (parseFailure: Exception) {
                Logger.withTag("API Result").e(parseFailure) { "Serialization Exception" }
                null
            }
            ApiResult.ApiResultFailure(
                ApiError(
                    failure,
                    failure.response.status.value,
                    errorBody?.message.orDefaultErrorMessage(),
                    errorBody?.data,
                    errorBody?.statusDescription ?: ""
                )
            )
        } catch (failure: Exception) {
            ApiResult.ApiResultFailure(ApiError(failure))
        }
    }

    /**
     * A GET with no parameters. The payload is decoded into UserStatusResponse2 and may still be
     * null inside a successful result.
     */
    suspend fun getUserStatus(): ApiResult<ApiError<String>, ApiSuccess<UserStatusResponse2?>> {
        val client = apiClient.authClient
        return try {
            val response = client.get("api/v1/user/status")
            // The success payload type controls only this decode. Error replies are read as
            // BaseResponse<String> below.
            val data = response.body<BaseResponse<UserStatusResponse2>>()
            ApiResult.ApiResultSuccess(
                ApiSuccess(
                    statusCode = data.statusCode ?: 0,
                    body = data.data,
                    description = data.statusDescription ?: ""
                )
            )
        } catch (failure: ClientRequestException) {
            // The error body may be missing or malformed; a parse failure is logged and ignored.
            val errorBody = try {
                failure.response.body<BaseResponse<String>?>()
            } catch (parseFailure: Exception) {
                Logger.withTag("API Result").e(parseFailure) { "Serialization Exception" }
                null
            }
            ApiResult.ApiResultFailure(
                ApiError(
                    failure,
                    failure.response.status.value,
                    errorBody?.message.orDefaultErrorMessage(),
                    errorBody?.data,
                    errorBody?.statusDescription ?: ""
                )
            )
        } catch (failure: ServerResponseException) {
            // The error body may be missing or malformed; a parse failure is logged and ignored.
            val errorBody = try {
                failure.response.body<BaseResponse<String>?>()
            } catch (parseFailure: Exception) {
                Logger.withTag("API Result").e(parseFailure) { "Serialization Exception" }
                null
            }
            ApiResult.ApiResultFailure(
                ApiError(
                    failure,
                    failure.response.status.value,
                    errorBody?.message.orDefaultErrorMessage(),
                    errorBody?.data,
                    errorBody?.statusDescription ?: ""
                )
            )
        } catch (failure: Exception) {
            ApiResult.ApiResultFailure(ApiError(failure))
        }
    }

    /**
     * Sends the email and name as query parameters on a POST, like addFeatureAcceptDetail, not as
     * a request body.
     */
    suspend fun updateProfile(email: String, name: String): ApiResult<ApiError<String>, ApiSuccess<UserProfileUpdateResponse?>> {
        val client = apiClient.authClient
        return try {
            val response = client.post("api/v1/user/setProfile") {
                url {
                    parameters.append("emailAddress", email)
                    parameters.append("name", name)
                }
            }
            // The UserProfileUpdateResponse payload is passed through unchanged as the ApiSuccess
            // body, along with the envelope's code and description defaults.
            val data = response.body<BaseResponse<UserProfileUpdateResponse>>()
            ApiResult.ApiResultSuccess(
                ApiSuccess(
                    statusCode = data.statusCode ?: 0,
                    body = data.data,
                    description = data.statusDescription ?: ""
                )
            )
        } catch (failure: ClientRequestException) {
            // The error body may be missing or malformed; a parse failure is logged and ignored.
            val errorBody = try {
                failure.response.body<BaseResponse<String>?>()
            } catch (parseFailure: Exception) {
                Logger.withTag("API Result").e(parseFailure) { "Serialization Exception" }
                null
            }
            ApiResult.ApiResultFailure(
                ApiError(
                    failure,
                    failure.response.status.value,
                    errorBody?.message.orDefaultErrorMessage(),
                    errorBody?.data,
                    errorBody?.statusDescription ?: ""
                )
            )
        } catch (failure: ServerResponseException) {
            // The error body may be missing or malformed; a parse failure is logged and ignored.
            val errorBody = try {
                failure.response.body<BaseResponse<String>?>()
            } catch (parseFailure: Exception) {
                Logger.withTag("API Result").e(parseFailure) { "Serialization Exception" }
                null
            }
            ApiResult.ApiResultFailure(
                ApiError(
                    failure,
                    failure.response.status.value,
                    errorBody?.message.orDefaultErrorMessage(),
                    errorBody?.data,
                    errorBody?.statusDescription ?: ""
                )
            )
        } catch (failure: Exception) {
            // As in the other methods, this last catch turns every remaining exception into a
            // failure result, so updateProfile never throws to its caller for request or decoding
            // errors.
            ApiResult.ApiResultFailure(ApiError(failure))
        }
    }
}
