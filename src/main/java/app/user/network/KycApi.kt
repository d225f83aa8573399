/*
 * Wraps three authenticated KYC HTTP calls (reading the auto-KYC profile, reading KYC status, and
 * posting AML answers) and turns each outcome into an ApiResult instead of throwing. Each method
 * takes apiClient.authClient, sends one request, and decodes a BaseResponse envelope whose
 * statusCode, data and statusDescription become an ApiSuccess. Ktor client and server response
 * exceptions are decoded a second time as BaseResponse<String> to build an ApiError that carries
 * the HTTP status. Any other exception becomes an ApiError holding only the exception.
 */
package app.user.network

import api2.ApiError
import api2.ApiSuccess
import api2.BaseResponse
import api2.MainApiClient
import app.core.orDefaultErrorMessage
import result.ApiResult
import app.datastore.ZSettings
import app.user.response.AmlInformationDto
import app.user.response.KycStatusResponse
import co.touchlab.kermit.Logger
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse

/**
 * Holds no mutable state; each method reads apiClient.authClient when it is called, so the calls
 * can run in any order.
 */
class KycApi(private val apiClient: MainApiClient, settings: ZSettings) {
    /**
     * Returns success whenever the envelope decodes, even if its statusCode reports a failure;
     * callers must inspect the code themselves.
     */
    suspend fun getAutoKYCProfile(): ApiResult<ApiError<String>, ApiSuccess<AmlInformationDto?>> {
        val client = apiClient.authClient
        return try {
            val response: HttpResponse = client.get {
                url("api/v1/kyc/autokycprofile")
            }
            val responseBody = response.body<BaseResponse<AmlInformationDto>>()
            // A null statusCode becomes 0 and a null statusDescription becomes "", so an envelope
            // with only data, e.g. {data:{...}}, yields ApiSuccess(0, data, "").
            ApiResult.ApiResultSuccess(
                ApiSuccess(
                    responseBody.statusCode ?: 0,
                    responseBody.data,
                    responseBody.statusDescription ?: ""
                )
            )
        }catch (e: ClientRequestException) {
            // The error body may not be a JSON envelope, for example an HTML gateway page, so
            // decoding is guarded and falls back to null; the failure still keeps the HTTP status.
            val errorBody = try {
                e.response.body<BaseResponse<String>?>()
            } catch (ex: Exception) {
                Logger.withTag("API Result").e(ex) { "Serialization Exception" }
                null
            }
            // With a null errorBody, message falls back through orDefaultErrorMessage and data
            // stays null.
            ApiResult.ApiResultFailure(
                ApiError(
                    exception = e,
                    code = e.response.status.value,
                    message = errorBody?.message.orDefaultErrorMessage(),
                    data = errorBody?.data,
                    statusDescription = errorBody?.statusDescription ?: ""
                )
            )
        } catch (e: ServerResponseException) {
            // ServerResponseException covers 5xx responses and is handled the same way as the 4xx
            // branch above.
            val errorBody = try {
                e.response.body<BaseResponse<String>?>()
            } catch (ex: Exception) {
                Logger.withTag("API Result").e(ex) { "Serialization Exception" }
                null
            }
            ApiResult.ApiResultFailure(
                ApiError(
                    exception = e,
                    code = e.response.status.value,
                    message = errorBody?.message.orDefaultErrorMessage(),
                    data = errorBody?.data,
                    statusDescription = errorBody?.statusDescription ?: ""
                )
            )
        }catch (e: Exception) {
            // Reached for transport failures and for a success body that fails to decode; code,
            // message and data are left at ApiError's defaults. This catch must stay last, or it
            // would absorb the two response-specific branches.
            ApiResult.ApiResultFailure(
                ApiError(
                    exception = e,
                )
            )
        }
    }

    suspend fun getKycStatus(): ApiResult<ApiError<String>, ApiSuccess<KycStatusResponse?>> {
        val client = apiClient.authClient
        // Sent as a literal query string, so the request path is
        // api/v1/kyc/status?isOldUser=false.
        val query = "?isOldUser=false"
        return try {
            val response: HttpResponse = client.get {
                url("api/v1/kyc/status${query}")
            }
            // If the envelope or KycStatusResponse does not deserialize, control passes to the
            // generic catch, not the response catches.
            val responseBody = response.body<BaseResponse<KycStatusResponse>>()

            // The data may be null when the server omits it, which is why the success type is
            // KycStatusResponse?.
            ApiResult.ApiResultSuccess(
                ApiSuccess(
                    responseBody.statusCode ?: 0,
                    responseBody.data,
                    responseBody.statusDescription ?: ""
                )
            )
        } catch (e: ClientRequestException) {
            // Same guarded decode as the profile call: if the error body cannot be decoded, the
            // result is null instead of a second thrown exception.
            val errorBody = try {
                e.response.body<BaseResponse<String>?>()
            } catch (ex: Exception) {
                Logger.withTag("API Result").e(ex) { "Serialization Exception" }
                null
            }
            ApiResult.ApiResultFailure(
                ApiError(
                    exception = e,
                    code = e.response.status.value,
                    message = errorBody?.message.orDefaultErrorMessage(),
                    data = errorBody?.data,
                    statusDescription = errorBody?.statusDescription ?: ""
                )
            )
        } catch (e: ServerResponseException) {
            val errorBody = try {
                e.response.body<BaseResponse<String>?>()
            } catch (ex: Exception) {
                Logger.withTag("API Result").e(ex) { "Serialization Exception" }
                null
            }
            // The status code comes from the HTTP response, not from the envelope, so it is
            // present even when errorBody is null.
            ApiResult.ApiResultFailure(
                ApiError(
                    exception = e,
                    code = e.response.status.value,
                    message = errorBody?.message.orDefaultErrorMessage(),
                    data = errorBody?.data,
                    statusDescription = errorBody?.statusDescription ?: ""
                )
            )
        } catch (e: Exception) {
            ApiResult.ApiResultFailure(
                ApiError(
                    exception = e,
                )
            )
        }

    }

    /**
     * Posts the four AML answers as a JSON AddAmlRequest and returns the envelope's Boolean data.
     */
    suspend fun saveAMLInformation(
        occupationId: Int,
        sourcingFundId: Int,
        pep: Boolean,
        incomeRange: Int
    ): ApiResult<ApiError<String>, ApiSuccess<Boolean?>> {
        val client = apiClient.authClient
        val trueOrFalse= if (pep) {
            true
        } else {
            false
        }
        return try {
            val response: HttpResponse = client.post {
                url("api/v1/kyc/SaveAMLInformation")
                // The JSON content type lets the client's content negotiation serialize
                // AddAmlRequest as JSON rather than fail to encode the object.
                contentType(ContentType.Application.Json)
                setBody(
                    AddAmlRequest(
                        occupationId = occupationId,
                        sourcingFundId = sourcingFundId,
                        pep = trueOrFalse,
                        incomeRange = incomeRange
                    )
                )
            }
            // The data is decoded as Boolean; a body like {statusCode:200,data:true} gives
            // ApiSuccess(200, true, "").
            val responseBody = response.body<BaseResponse<Boolean>>()
            ApiResult.ApiResultSuccess(
                ApiSuccess(
                    responseBody.statusCode ?: 0,
                    responseBody.data,
                    responseBody.statusDescription ?: ""
                )
            )

        } catch (e: ClientRequestException) {
            // A rejected submission, such as an invalid occupationId, arrives here as a 4xx with
            // the server's message when the body decodes.
            val errorBody = try {
                e.response.body<BaseResponse<String>?>()
            } catch (ex: Exception) {
                Logger.withTag("API Result").e(ex) { "Serialization Exception" }
                null
            }
            ApiResult.ApiResultFailure(
                ApiError(
                    exception = e,
                    code = e.response.status.value,
                    message = errorBody?.message.orDefaultErrorMessage(),
                    data = errorBody?.data,
                    statusDescription = errorBody?.statusDescription ?: ""
                )
            )
        } catch (e: ServerResponseException) {
            val errorBody = try {
                e.response.body<BaseResponse<String>?>()
            } catch (ex: Exception) {
                Logger.withTag("API Result").e(ex) { "Serialization Exception" }
                null
            }
            ApiResult.ApiResultFailure(
                ApiError(
                    exception = e,
                    code = e.response.status.value,
                    message = errorBody?.message.orDefaultErrorMessage(),
                    data = errorBody?.data,
                    statusDescription = errorBody?.statusDescription ?: ""
                )
            )
        } catch (e: Exception) {
            // Serialization failures of the request body also land here, so they never surface as
            // an HTTP status code.
            ApiResult.ApiResultFailure(
                ApiError(
                    exception = e,
                )
            )
        }

    }
}
