/*
 * Calls five wallet endpoints on the authenticated client taken from MainApiClient and turns each
 * reply into an ApiResult. Every method follows the same path: build one GET or POST, decode the
 * BaseResponse envelope, and wrap its data in ApiSuccess. Ktor's 4xx (ClientRequestException) and
 * 5xx (ServerResponseException) errors get their body decoded as BaseResponse<String> for the
 * message and data. Any other exception becomes an ApiError that carries only the exception. The
 * methods share no mutable state, only the constructor dependencies, so they can be called in any
 * order and concurrently.
 */
package wallet

import api2.ApiError
import api2.ApiSuccess
import api2.BaseResponse
import api2.MainApiClient
import app.core.AppConfig
import app.core.orDefaultErrorMessage
import co.touchlab.kermit.Logger
import feature.wallet.response.CryptoTxnHistoryEntity
import feature.wallet.response.CryptoTxnHistoryFiltersEntity
import feature.wallet.response.OngoingTransactionResponse
import feature.wallet.response.WalletBalanceResponse
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType
import result.ApiResult

/**
 * The only use of buildKonfig here is as the source of the client_id header sent by
 * setOutgoingTransactionStatus.
 */
class WalletApi(
    private val apiClient: MainApiClient, val buildKonfig: AppConfig
) {

    /**
     * Posts the OTP code with both verification ids as one JSON object whose values are all
     * strings, so verificationIntId 42 is sent as "42". The result is the Boolean the server puts
     * in the envelope's data.
     */
    suspend fun confirmTransactionStatus(
        code: String, verificationRequestId: String, verificationIntId: Int
    ): ApiResult<ApiError<String>, ApiSuccess<Boolean>> {
        // Shadowing the property means every call below goes through authClient, never the plain
        // client held by MainApiClient.
        val apiClient = apiClient.authClient
        return try {
            val response = apiClient.post {
                url("api/v1/wallet/outgoingTransactionVerifyOTP")
                contentType(ContentType.Application.Json)
                setBody(
                    mapOf(
                        "verificationId" to verificationRequestId,
                        "VerificationIntId" to verificationIntId.toString(),
                        "code" to code,
                    )
                )
            }.body<BaseResponse<Boolean>>()
            // Missing envelope fields fall back to 0 and "", but a null data throws
            // NullPointerException here. That exception lands in the final catch, so a reply
            // without data becomes a failure that carries only the exception.
            ApiResult.ApiResultSuccess(
                ApiSuccess(
                    statusCode = response.statusCode ?: 0,
                    description = response.statusDescription ?: "",
                    body = response.data!!
                )
            )
        } catch (exception: ClientRequestException) {
            // The error body is decoded separately and may not match the envelope shape. Any
            // decoding error is logged and turned into null, so the catch block itself never
            // throws.
            val errorResponse = try {
                exception.response.body<BaseResponse<String>?>()
            } catch (e: Exception) {
                Logger.withTag("API Result").e(e) { "Serialization Exception" }
                null
            }
            // code is the HTTP status from the response line, not the envelope's statusCode.
            // message falls back through orDefaultErrorMessage when the body is missing or has no
            // message.
            ApiResult.ApiResultFailure(
                ApiError(
                    code = exception.response.status.value,
                    message = errorResponse?.message.orDefaultErrorMessage(),
                    data = errorResponse?.data,
                    statusDescription = errorResponse?.statusDescription ?: "",
                    exception = exception,
                )
            )
        } catch (exception: ServerResponseException) {
            // Same handling as the 4xx branch, applied to 5xx responses.
            val errorResponse = try {
                exception.response.body<BaseResponse<String>?>()
            } catch (e: Exception) {
                Logger.withTag("API Result").e(e) { "Serialization Exception" }
                null
            }
            ApiResult.ApiResultFailure(
                ApiError(
                    code = exception.response.status.value,
                    message = errorResponse?.message.orDefaultErrorMessage(),
                    data = errorResponse?.data,
                    statusDescription = errorResponse?.statusDescription ?: "",
                    exception = exception,
                )
            )
        } catch (e: Exception) {
            // Network errors, errors decoding the success body and the NullPointerException from
            // data!! all end here. No HTTP code or message is filled in.
            ApiResult.ApiResultFailure(
                ApiError(
                    exception = e
                )
            )
        }
    }

    /**
     * A GET with no parameters. The decoded filter entity is returned as is.
     */
    suspend fun getCryptoTxnFilters(): ApiResult<ApiError<String>, ApiSuccess<CryptoTxnHistoryFiltersEntity>> {
        val apiClient = apiClient.authClient
        return try {
            val response = apiClient.get {
                // The path is resolved against whatever base URL authClient is configured with.
                url("api/v1/wallet/GetCryptoTxnHistoryFilters")
            }.body<BaseResponse<CryptoTxnHistoryFiltersEntity>>()
            ApiResult.ApiResultSuccess(
                ApiSuccess(
                    statusCode = response.statusCode ?: 0,
                    description = response.statusDescription ?: "",
                    body = response.data!!
                )
            )
        } catch (exception: ClientRequestException) {
            // Reached for 4xx replies. The envelope's data, if it decodes, is passed on as
            // ApiError.data.
            val errorResponse = try {
                exception.response.body<BaseResponse<String>?>()
            } catch (e: Exception) {
                Logger.withTag("API Result").e(e) { "Serialization Exception" }
                null
            }
            ApiResult.ApiResultFailure(
                ApiError(
                    code = exception.response.status.value,
                    message = errorResponse?.message.orDefaultErrorMessage(),
                    data = errorResponse?.data,
                    statusDescription = errorResponse?.statusDescription ?: "",
                    exception = exception,
                )
            )
        } catch (exception: ServerResponseException) {
            // This 5xx branch builds the same ApiError fields as the 4xx branch above.
            val errorResponse = try {
                exception.response.body<BaseResponse<String>?>()
            } catch (e: Exception) {
                Logger.withTag("API Result").e(e) { "Serialization Exception" }
                null
            }
            ApiResult.ApiResultFailure(
                ApiError(
                    code = exception.response.status.value,
                    message = errorResponse?.message.orDefaultErrorMessage(),
                    data = errorResponse?.data,
                    statusDescription = errorResponse?.statusDescription ?: "",
                    exception = exception
                )
            )
        } catch (e: Exception) {
            // Covers any failure outside an HTTP error status, including a null data in an
            // otherwise successful envelope.
            ApiResult.ApiResultFailure(
                ApiError(
                    exception = e
                )
            )
        }
    }

    /**
     * Every filter and paging value is passed as a string and sent unchanged as a query parameter.
     * For example, pageIndex "2" and limit "20" produce PageIndex=2&Limit=20.
     */
    suspend fun getCryptoTxnHistory(
        coinList: String,
        txnType: String,
        status: String,
        fromDate: String,
        endDate: String,
        pageIndex: String,
        limit: String,
    ): ApiResult<ApiError<String>, ApiSuccess<CryptoTxnHistoryEntity>> {
        val apiClient = apiClient.authClient
        return try {
            val response = apiClient.get {
                url("api/v1/wallet/GetCryptoTxnHistory")
                // parameter() skips only null values. These arguments are non-null, so all seven
                // keys are always sent, even when a value is an empty string. Ktor URL-encodes
                // each value.
                parameter("CoinList", coinList)
                parameter("TxnType", txnType)
                parameter("Status", status)
                parameter("FromDate", fromDate)
                parameter("EndDate", endDate)
                parameter("PageIndex", pageIndex)
                parameter("Limit", limit)
            }.body<BaseResponse<CryptoTxnHistoryEntity>>()
            ApiResult.ApiResultSuccess(
                ApiSuccess(
                    statusCode = response.statusCode ?: 0,
                    description = response.statusDescription ?: "",
                    body = response.data!!
                )
            )
        } catch (exception: ClientRequestException) {
            // Error body decoding for 4xx mirrors the other methods: failures are logged under the
            // "API Result" tag and give null.
            val errorResponse = try {
                exception.response.body<BaseResponse<String>?>()
            } catch (e: Exception) {
                Logger.withTag("API Result").e(e) { "Serialization Exception" }
                null
            }
            ApiResult.ApiResultFailure(
                ApiError(
                    code = exception.response.status.value,
                    message = errorResponse?.message.orDefaultErrorMessage(),
                    data = errorResponse?.data,
                    statusDescription = errorResponse?.statusDescription ?: "",
                    exception = exception,
                )
            )
        } catch (exception: ServerResponseException) {
            // The 5xx error body is decoded the same way. A null errorResponse leaves data null
            // and statusDescription empty.
            val errorResponse = try {
                exception.response.body<BaseResponse<String>?>()
            } catch (e: Exception) {
                Logger.withTag("API Result").e(e) { "Serialization Exception" }
                null
            }
            ApiResult.ApiResultFailure(
                ApiError(
                    code = exception.response.status.value,
                    message = errorResponse?.message.orDefaultErrorMessage(),
                    data = errorResponse?.data,
                    statusDescription = errorResponse?.statusDescription ?: "",
                    exception = exception,
                )
            )
        } catch (e: Exception) {
            // A non-HTTP failure here carries no code, so callers can tell it apart only by the
            // exception inside.
            ApiResult.ApiResultFailure(
                ApiError(
                    exception = e
                )
            )
        }
    }

    /**
     * Fetches wallet balances, optionally narrowed to one currency. The result is the list from
     * the envelope's data, which may be empty.
     */
    suspend fun getWalletResponse(
        currency: String?
    ): ApiResult<ApiError<String>, ApiSuccess<List<WalletBalanceResponse>>> {
        val apiClient = apiClient.authClient
        return try {
            val response = apiClient.get {
                url("api/v1/wallet/balance")
                // The second url block edits the builder that the string call above already
                // filled. With currency "USD" the request becomes
                // api/v1/wallet/balance?currency=USD, and with null no query is added.
                url {
                    currency?.let { currency ->
                        parameters.append("currency", currency)
                    }
                }
            }.body<BaseResponse<List<WalletBalanceResponse>>>()
            // Only a null list fails via data!!. An empty list is still a success.
            ApiResult.ApiResultSuccess(
                ApiSuccess(
                    statusCode = response.statusCode ?: 0,
                    description = response.statusDescription ?: "",
                    body = response.data!!
                )
            )
        } catch (exception: ClientRequestException) {
            // Same 4xx error mapping as the other methods.
            val errorResponse = try {
                exception.response.body<BaseResponse<String>?>()
            } catch (e: Exception) {
                Logger.withTag("API Result").e(e) { "Serialization Exception" }
                null
            }
            ApiResult.ApiResultFailure(
                ApiError(
                    code = exception.response.status.value,
                    message = errorResponse?.message.orDefaultErrorMessage(),
                    data = errorResponse?.data,
                    statusDescription = errorResponse?.statusDescription ?: "",
                    exception = exception,
                )
            )
        } catch (exception: ServerResponseException) {
            // Same 5xx error mapping as the other methods.
            val errorResponse = try {
                exception.response.body<BaseResponse<String>?>()
            } catch (e: Exception) {
                Logger.withTag("API Result").e(e) { "Serialization Exception" }
                null
            }
            ApiResult.ApiResultFailure(
                ApiError(
                    code = exception.response.status.value,
                    message = errorResponse?.message.orDefaultErrorMessage(),
                    data = errorResponse?.data,
                    statusDescription = errorResponse?.statusDescription ?: "",
                    exception = exception
                )
            )
        } catch (e: Exception) {
            // Catches transport and decoding failures for the balance call.
            ApiResult.ApiResultFailure(
                ApiError(
                    exception = e
                )
            )
        }
    }

    /**
     * Changes the outgoing-transaction restriction, with the PIN sent alongside the new setting.
     * The server's OngoingTransactionResponse is returned from data.
     */
    suspend fun setOutgoingTransactionStatus(
        pin: String, restrictOutgoingTransaction: Boolean
    ): ApiResult<ApiError<String>, ApiSuccess<OngoingTransactionResponse>> {
        val apiClient = apiClient.authClient
        return try {
            val response = apiClient.post {
                url("api/v1/wallet/setOutgoingTransactionStatus")
                // The map is sent as JSON, the type ContentNegotiation serializes it for.
                contentType(ContentType.Application.Json)
                // client_id is taken from AppConfig.appId on every call. It is the only request in
                // this class that sets an extra header.
                headers {
                    append("client_id", buildKonfig.appId)
                }
                // The Boolean is sent as the string "true" or "false", not as a JSON boolean,
                // because the map's values are all strings.
                setBody(
                    mapOf(
                        "restrictOutgoingTransaction" to restrictOutgoingTransaction.toString(),
                        "pin" to pin,
                    )
                )
            }.body<BaseResponse<OngoingTransactionResponse>>()
            ApiResult.ApiResultSuccess(
                ApiSuccess(
                    statusCode = response.statusCode ?: 0,
                    description = response.statusDescription ?: "",
                    body = response.data!!
                )
            )
        } catch (exception: ClientRequestException) {
            // For 4xx replies the envelope message is kept so callers can show why the change was
            // refused.
            val errorResponse = try {
                exception.response.body<BaseResponse<String>?>()
            } catch (e: Exception) {
                Logger.withTag("API Result").e(e) { "Serialization Exception" }
                null
            }
            ApiResult.ApiResultFailure(
                ApiError(
                    code = exception.response.status.value,
                    message = errorResponse?.message.orDefaultErrorMessage(),
                    data = errorResponse?.data,
                    statusDescription = errorResponse?.statusDescription ?: "",
                    exception = exception,
                )
            )
        } catch (exception: ServerResponseException) {
            // 5xx replies map to the same ApiError fields.
            val errorResponse = try {
                exception.response.body<BaseResponse<String>?>()
            } catch (e: Exception) {
                Logger.withTag("API Result").e(e) { "Serialization Exception" }
                null
            }
            ApiResult.ApiResultFailure(
                ApiError(
                    code = exception.response.status.value,
                    message = errorResponse?.message.orDefaultErrorMessage(),
                    data = errorResponse?.data,
                    statusDescription = errorResponse?.statusDescription ?: "",
                    exception = exception,
                )
            )
        } catch (e: Exception) {
            // Other failures, including a null data in a successful envelope, produce a failure
            // with only the exception set.
            ApiResult.ApiResultFailure(
                ApiError(
                    exception = e
                )
            )
        }
    }
}
