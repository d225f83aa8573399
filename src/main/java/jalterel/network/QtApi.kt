/*
 * Sends the quick-trade and coin HTTP calls through a MainApiClient and turns every outcome into
 * an ApiResult, so exceptions do not reach callers. Each suspend method builds a relative path
 * from apiV1Prefix or apiV2Prefix and sends it through either httpClient or authClient. It decodes
 * the reply as a BaseResponse of the expected payload, whose data, statusCode and
 * statusDescription fill ApiSuccess. Ktor's ClientRequestException and ServerResponseException are
 * caught first, and their bodies are read again as BaseResponse<String> to fill ApiError. Any
 * other Exception becomes an ApiError built from the exception alone, except coroutine
 * cancellation, which is rethrown. The methods keep no state between calls, so no call order is
 * required.
 */
package jalterel.network

import app.callbacks.Platform
import app.core.orDefaultErrorMessage
import app.jalterel.response.DailyLimitResponse
import app.jalterel.response.FavCoinResponse
import app.jalterel.response.InstantCoinCategoryResponse
import app.jalterel.response.InstantCoinResponse
import app.jalterel.response.QtFeesResponse
import app.jalterel.response.QtTradeResponse
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlin.coroutines.cancellation.CancellationException
import logging.LogLevel
import logging.Logger3
import api2.ApiError
import api2.ApiSuccess
import api2.BaseResponse
import api2.MainApiClient
import result.ApiResult
import result.ApiResult.ApiResultFailure
import result.ApiResult.ApiResultSuccess

/**
 * Holds only the injected MainApiClient, and each method reads httpClient or authClient from it at
 * the start of the call rather than keeping a client in a field.
 */
class QtApi(
    private val apiClient: MainApiClient
) {
    /**
     * Joined directly to a path segment, so the trailing slash must stay: "${apiV1Prefix}qt/fee/X"
     * gives "/api/v1/qt/fee/X".
     */
    private val apiV1Prefix = "/api/v1/"
    /**
     * Used only by getInstantCoinCategories, and every other method builds on apiV1Prefix.
     */
    private val apiV2Prefix = "/api/v2/"

    /**
     * Fetches instant-coin categories for a country through httpClient, and the success body may
     * be null when the envelope carries no data.
     */
    suspend fun getInstantCoinCategories(
        countryCode: String
    ): ApiResult<ApiError<String>, ApiSuccess<InstantCoinCategoryResponse?>> {
        val client = apiClient.httpClient
        return try {
            // countryCode is put into the query string as given, so "IN" yields
            // "/api/v2/category?countryCode=IN". Decoding also happens here, so a body that does
            // not match BaseResponse<InstantCoinCategoryResponse> throws and falls through to the
            // last catch as a generic failure.
            val response =
                client.get(urlString = "${apiV2Prefix}category?countryCode=$countryCode")
                    .body<BaseResponse<InstantCoinCategoryResponse>>()
            // Missing envelope fields get defaults instead of being rejected: a reply with data
            // but no statusCode or statusDescription yields statusCode 0 and description "", so a
            // 0 here is not a real HTTP status.
            ApiResultSuccess(
                ApiSuccess(
                    statusCode = response.statusCode ?: 0,
                    body = response.data,
                    description = response.statusDescription ?: "",
                )
            )
        } catch (clientException: ClientRequestException) {
            // The response is still readable from the exception, so the server's error envelope is
            // decoded to recover its message, data and statusDescription. The nullable type lets a
            // JSON null body decode to null.
            val errorResponse = try {
                clientException.response.body<BaseResponse<String>?>()
            } catch (exception: Exception) {
                // A body that is not a BaseResponse<String>, for example HTML or an envelope whose
                // data is an object, is only logged here, and the failure result is still built
                // with a null errorResponse.
                val logger = Logger3.withTag("API Result")
                // Checking minSeverity first skips the log call when the Error level is filtered
                // out.
                if (logger.config.minSeverity <= LogLevel.Error) {
                    logger.log(LogLevel.Error, logger.tag, "Serialization Exception", exception)
                }
                null
            }
            // The HTTP status comes from the response itself, not from the envelope. When
            // errorResponse is null, for example a 404 whose body failed to decode, this gives
            // status 404, whatever orDefaultErrorMessage returns for null, null data and an empty
            // description.
            ApiResultFailure(
                ApiError(
                    clientException,
                    clientException.response.status.value,
                    errorResponse?.message.orDefaultErrorMessage(),
                    errorResponse?.data,
                    errorResponse?.statusDescription ?: "",
                )
            )
        } catch (serverException: ServerResponseException) {
            // A server-error response is handled the same way as a client error, and only the
            // exception type kept in ApiError differs, so callers can tell the two apart by the
            // cause.
            val errorResponse = try {
                serverException.response.body<BaseResponse<String>?>()
            } catch (exception: Exception) {
                val logger = Logger3.withTag("API Result")
                if (logger.config.minSeverity <= LogLevel.Error) {
                    logger.log(LogLevel.Error, logger.tag, "Serialization Exception", exception)
                }
                null
            }
            ApiResultFailure(
                ApiError(
                    serverException,
                    serverException.response.status.value,
                    errorResponse?.message.orDefaultErrorMessage(),
                    errorResponse?.data,
                    errorResponse?.statusDescription ?: "",
                )
            )
        } catch (exception: Exception) {
            // Catching Exception would also catch coroutine CancellationException, so rethrowing
            // it keeps a cancelled scope cancelled instead of reporting the cancellation as an
            // ApiResultFailure. Anything else, such as a connection failure or an undecodable
            // success body, becomes an ApiError holding only the exception.
            if (exception is CancellationException) throw exception
            ApiResultFailure(ApiError(exception))
        }
    }

    /**
     * Lists the instant coins of one category through httpClient, and the category is placed in
     * the path as given, so "top" requests "/api/v1/qtcoins/top".
     */
    suspend fun getInstantCoins(
        category: String,
    ): ApiResult<ApiError<String>, ApiSuccess<InstantCoinResponse?>> {
        val client = apiClient.httpClient
        return try {
            val response =
                client.get(urlString = "${apiV1Prefix}qtcoins/$category")
                    .body<BaseResponse<InstantCoinResponse>>()
            // Only the envelope's data becomes the success body, and other envelope fields such as
            // message are dropped on success.
            ApiResultSuccess(
                ApiSuccess(
                    statusCode = response.statusCode ?: 0,
                    body = response.data,
                    description = response.statusDescription ?: "",
                )
            )
        } catch (clientException: ClientRequestException) {
            // A failure while reading the error body must not replace the original
            // ClientRequestException, so it drops to null and the outer failure still reports the
            // real status.
            val errorResponse = try {
                clientException.response.body<BaseResponse<String>?>()
            } catch (exception: Exception) {
                val logger = Logger3.withTag("API Result")
                if (logger.config.minSeverity <= LogLevel.Error) {
                    logger.log(LogLevel.Error, logger.tag, "Serialization Exception", exception)
                }
                null
            }
            ApiResultFailure(
                ApiError(
                    clientException,
                    clientException.response.status.value,
                    errorResponse?.message.orDefaultErrorMessage(),
                    errorResponse?.data,
                    errorResponse?.statusDescription ?: "",
                )
            )
        } catch (serverException: ServerResponseException) {
            val errorResponse = try {
                serverException.response.body<BaseResponse<String>?>()
            } catch (exception: Exception) {
                val logger = Logger3.withTag("API Result")
                if (logger.config.minSeverity <= LogLevel.Error) {
                    logger.log(LogLevel.Error, logger.tag, "Serialization Exception", exception)
                }
                null
            }
            // The status reported for a server error is the status line's value, so a 503 is
            // returned as 503 whatever the envelope's own statusCode says.
            ApiResultFailure(
                ApiError(
                    serverException,
                    serverException.response.status.value,
                    errorResponse?.message.orDefaultErrorMessage(),
                    errorResponse?.data,
                    errorResponse?.statusDescription ?: "",
                )
            )
        } catch (exception: Exception) {
            // The order of the catch blocks matters: both response exceptions are Exceptions, so
            // if this block came first every error response would become an ApiError with no
            // status or server message.
            if (exception is CancellationException) throw exception
            ApiResultFailure(ApiError(exception))
        }
    }

    /**
     * Reads fee data for one trading pair, and unlike the two coin listings it goes through
     * authClient.
     */
    suspend fun getPairFee(
        pair: String,
    ): ApiResult<ApiError<String>, ApiSuccess<QtFeesResponse?>> {
        // authClient is used from here on for the fee, limit, order and favourite calls, and only
        // the two coin-listing methods use httpClient.
        val client = apiClient.authClient
        return try {
            // pair forms the last path segment, so "ABC" gives "/api/v1/qt/fee/ABC".
            val response =
                client.get(urlString = "${apiV1Prefix}qt/fee/$pair")
                    .body<BaseResponse<QtFeesResponse>>()
            ApiResultSuccess(
                ApiSuccess(
                    statusCode = response.statusCode ?: 0,
                    body = response.data,
                    description = response.statusDescription ?: "",
                )
            )
        } catch (clientException: ClientRequestException) {
            val errorResponse = try {
                clientException.response.body<BaseResponse<String>?>()
            } catch (exception: Exception) {
                val logger = Logger3.withTag("API Result")
                if (logger.config.minSeverity <= LogLevel.Error) {
                    logger.log(LogLevel.Error, logger.tag, "Serialization Exception", exception)
                }
                null
            }
            ApiResultFailure(
                ApiError(
                    clientException,
                    clientException.response.status.value,
                    errorResponse?.message.orDefaultErrorMessage(),
                    errorResponse?.data,
                    errorResponse?.statusDescription ?: "",
                )
            )
        } catch (serverException: ServerResponseException) {
            val errorResponse = try {
                serverException.response.body<BaseResponse<String>?>()
            } catch (exception: Exception) {
                val logger = Logger3.withTag("API Result")
                if (logger.config.minSeverity <= LogLevel.Error) {
                    logger.log(LogLevel.Error, logger.tag, "Serialization Exception", exception)
                }
                null
            }
            ApiResultFailure(
                ApiError(
                    serverException,
                    serverException.response.status.value,
                    errorResponse?.message.orDefaultErrorMessage(),
                    errorResponse?.data,
                    errorResponse?.statusDescription ?: "",
                )
            )
        } catch (exception: Exception) {
            if (exception is CancellationException) throw exception
            ApiResultFailure(ApiError(exception))
        }
    }

    /**
     * Fetches the daily limit for one side through authClient, and side is placed in the path as
     * given, so "buy" requests "/api/v1/qt/limit/buy".
     */
    suspend fun getDailyLimit(
        side: String
    ): ApiResult<ApiError<String>, ApiSuccess<DailyLimitResponse?>> {
        val client = apiClient.authClient
        return try {
            val response =
                client.get(urlString = "${apiV1Prefix}qt/limit/$side")
                    .body<BaseResponse<DailyLimitResponse>>()
            // body is DailyLimitResponse? because data may be absent even on success, so callers
            // must handle a null body apart from an ApiResultFailure.
            ApiResultSuccess(
                ApiSuccess(
                    statusCode = response.statusCode ?: 0,
                    body = response.data,
                    description = response.statusDescription ?: "",
                )
            )
        } catch (clientException: ClientRequestException) {
            val errorResponse = try {
                clientException.response.body<BaseResponse<String>?>()
            } catch (exception: Exception) {
                val logger = Logger3.withTag("API Result")
                if (logger.config.minSeverity <= LogLevel.Error) {
                    logger.log(LogLevel.Error, logger.tag, "Serialization Exception", exception)
                }
                null
            }
            ApiResultFailure(
                ApiError(
                    clientException,
                    clientException.response.status.value,
                    errorResponse?.message.orDefaultErrorMessage(),
                    errorResponse?.data,
                    errorResponse?.statusDescription ?: "",
                )
            )
        } catch (serverException: ServerResponseException) {
            val errorResponse = try {
                serverException.response.body<BaseResponse<String>?>()
            } catch (exception: Exception) {
                val logger = Logger3.withTag("API Result")
                if (logger.config.minSeverity <= LogLevel.Error) {
                    logger.log(LogLevel.Error, logger.tag, "Serialization Exception", exception)
                }
                null
            }
            ApiResultFailure(
                ApiError(
                    serverException,
                    serverException.response.status.value,
                    errorResponse?.message.orDefaultErrorMessage(),
                    errorResponse?.data,
                    errorResponse?.statusDescription ?: "",
                )
            )
        } catch (exception: Exception) {
            if (exception is CancellationException) throw exception
            ApiResultFailure(ApiError(exception))
        }
    }

    /**
     * Submits a quick-trade order as a JSON POST to "/api/v1/orders/qt" through authClient and
     * returns the decoded QtTradeResponse.
     */
    suspend fun placeOrder(
        tradePair: String,
        side: String,
        size: Double,
        price: Double,
        tradeType: Int,
        userInputAmount: Double,
    ): ApiResult<ApiError<String>, ApiSuccess<QtTradeResponse?>> {
        val client = apiClient.authClient
        return try {
            val response =
                client.post(urlString = "${apiV1Prefix}orders/qt") {
                    // Declares the request body as JSON, so QtTradeRequest is serialized as a JSON
                    // object.
                    contentType(ContentType.Application.Json)
                    // The Double values are sent as strings from Double.toString: size 0.5 becomes
                    // "0.5" and 100.0 becomes "100.0", while values below 0.001 switch to exponent
                    // form, so 0.0001 becomes "1.0E-4". tradeType goes out as a number, and
                    // platform is always Platform.Android.title.
                    setBody(
                        QtTradeRequest(
                            tradePair = tradePair,
                            side = side,
                            size = size.toString(),
                            price = price.toString(),
                            type = tradeType,
                            userInputAmount = userInputAmount.toString(),
                            platform = Platform.Android.title
                        )
                    )
                }.body<BaseResponse<QtTradeResponse>>()
            ApiResultSuccess(
                ApiSuccess(
                    statusCode = response.statusCode ?: 0,
                    body = response.data,
                    description = response.statusDescription ?: "",
                )
            )
        } catch (clientException: ClientRequestException) {
            val errorResponse = try {
                clientException.response.body<BaseResponse<String>?>()
            } catch (exception: Exception) {
                val logger = Logger3.withTag("API Result")
                if (logger.config.minSeverity <= LogLevel.Error) {
                    logger.log(LogLevel.Error, logger.tag, "Serialization Exception", exception)
                }
                null
            }
            // Nothing is retried at this layer: a failed order is returned once as
            // ApiResultFailure, and the caller decides whether to submit again.
            ApiResultFailure(
                ApiError(
                    clientException,
                    clientException.response.status.value,
                    errorResponse?.message.orDefaultErrorMessage(),
                    errorResponse?.data,
                    errorResponse?.statusDescription ?: "",
                )
            )
        } catch (serverException: ServerResponseException) {
            val errorResponse = try {
                serverException.response.body<BaseResponse<String>?>()
            } catch (exception: Exception) {
                val logger = Logger3.withTag("API Result")
                if (logger.config.minSeverity <= LogLevel.Error) {
                    logger.log(LogLevel.Error, logger.tag, "Serialization Exception", exception)
                }
                null
            }
            ApiResultFailure(
                ApiError(
                    serverException,
                    serverException.response.status.value,
                    errorResponse?.message.orDefaultErrorMessage(),
                    errorResponse?.data,
                    errorResponse?.statusDescription ?: "",
                )
            )
        } catch (exception: Exception) {
            // If the caller is cancelled after the POST was sent, the cancellation is rethrown and
            // no result is returned, even though the server may already have received the order.
            if (exception is CancellationException) throw exception
            ApiResultFailure(ApiError(exception))
        }
    }

    /**
     * Reads the favourite-coin list from "/api/v1/coins/myFavourite" through authClient, with no
     * parameters.
     */
    suspend fun getFavCoins(): ApiResult<ApiError<String>, ApiSuccess<List<FavCoinResponse>?>> {
        val client = apiClient.authClient
        return try {
            // An empty JSON array decodes to an empty list, while a missing data field gives a
            // null body, so callers see two different outcomes.
            val response =
                client.get(urlString = "${apiV1Prefix}coins/myFavourite")
                    .body<BaseResponse<List<FavCoinResponse>>>()
            ApiResultSuccess(
                ApiSuccess(
                    statusCode = response.statusCode ?: 0,
                    body = response.data,
                    description = response.statusDescription ?: "",
                )
            )
        } catch (clientException: ClientRequestException) {
            val errorResponse = try {
                clientException.response.body<BaseResponse<String>?>()
            } catch (exception: Exception) {
                val logger = Logger3.withTag("API Result")
                if (logger.config.minSeverity <= LogLevel.Error) {
                    logger.log(LogLevel.Error, logger.tag, "Serialization Exception", exception)
                }
                null
            }
            ApiResultFailure(
                ApiError(
                    clientException,
                    clientException.response.status.value,
                    errorResponse?.message.orDefaultErrorMessage(),
                    errorResponse?.data,
                    errorResponse?.statusDescription ?: "",
                )
            )
        } catch (serverException: ServerResponseException) {
            val errorResponse = try {
                serverException.response.body<BaseResponse<String>?>()
            } catch (exception: Exception) {
                val logger = Logger3.withTag("API Result")
                if (logger.config.minSeverity <= LogLevel.Error) {
                    logger.log(LogLevel.Error, logger.tag, "Serialization Exception", exception)
                }
                null
            }
            ApiResultFailure(
                ApiError(
                    serverException,
                    serverException.response.status.value,
                    errorResponse?.message.orDefaultErrorMessage(),
                    errorResponse?.data,
                    errorResponse?.statusDescription ?: "",
                )
            )
        } catch (exception: Exception) {
            if (exception is CancellationException) throw exception
            ApiResultFailure(ApiError(exception))
        }
    }

    /**
     * Posts to the same path that getFavCoins reads, and decodes the reply into the same
     * List<FavCoinResponse> type.
     */
    suspend fun toggleFavCoin(
        tradePair: String
    ): ApiResult<ApiError<String>, ApiSuccess<List<FavCoinResponse>?>> {
        val client = apiClient.authClient
        return try {
            val response =
                client.post(urlString = "${apiV1Prefix}coins/myFavourite") {
                    contentType(ContentType.Application.Json)
                    // The body is a JSON object with one key, TradePair, holding a one-element
                    // list, so tradePair "ABC" is sent as {"TradePair":["ABC"]}, with the key's
                    // capital letters kept as written.
                    setBody(
                        mapOf("TradePair" to listOf(tradePair))
                    )
                }.body<BaseResponse<List<FavCoinResponse>>>()
            ApiResultSuccess(
                ApiSuccess(
                    statusCode = response.statusCode ?: 0,
                    body = response.data,
                    description = response.statusDescription ?: "",
                )
            )
        } catch (clientException: ClientRequestException) {
            val errorResponse = try {
                clientException.response.body<BaseResponse<String>?>()
            } catch (exception: Exception) {
                val logger = Logger3.withTag("API Result")
                if (logger.config.minSeverity <= LogLevel.Error) {
                    logger.log(LogLevel.Error, logger.tag, "Serialization Exception", exception)
                }
                null
            }
            // As in every method here, an error response from this POST comes back as a value with
            // status, message and description taken from the error envelope, instead of being
            // thrown to the caller.
            ApiResultFailure(
                ApiError(
                    clientException,
                    clientException.response.status.value,
                    errorResponse?.message.orDefaultErrorMessage(),
                    errorResponse?.data,
                    errorResponse?.statusDescription ?: "",
                )
            )
        } catch (serverException: ServerResponseException) {
            val errorResponse = try {
                serverException.response.body<BaseResponse<String>?>()
            } catch (exception: Exception) {
                val logger = Logger3.withTag("API Result")
                if (logger.config.minSeverity <= LogLevel.Error) {
                    logger.log(LogLevel.Error, logger.tag, "Serialization Exception", exception)
                }
                null
            }
            ApiResultFailure(
                ApiError(
                    serverException,
                    serverException.response.status.value,
                    errorResponse?.message.orDefaultErrorMessage(),
                    errorResponse?.data,
                    errorResponse?.statusDescription ?: "",
                )
            )
        } catch (exception: Exception) {
            // Network and serialization errors from the favourite toggle end up here as an
            // ApiError built only from the exception.
            if (exception is CancellationException) throw exception
            ApiResultFailure(ApiError(exception))
        }
    }
}
