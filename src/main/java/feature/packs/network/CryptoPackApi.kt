/*
 * Wraps crypto-pack HTTP endpoints as suspend functions that return an ApiResult rather than
 * throwing exceptions. Each call builds a GET or POST on either the authClient or the httpClient
 * of MainApiClient. It decodes the body as a BaseResponse envelope through test() and wraps the
 * result in ApiResultSuccess. Client and server response exceptions go to handleResponseException,
 * which keeps the HTTP status and any readable error body. Every other exception goes to
 * handleException, which keeps only the exception itself. The nested callback classes append query
 * parameters to a URLBuilder.
 */
package feature.packs.network

import api2.ApiError
import api2.ApiSuccess
import api2.BaseResponse
import api2.MainApiClient
import app.callbacks.Platform
import app.core.orDefaultErrorMessage
import co.touchlab.kermit.Logger
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.URLBuilder
import packs.response.BuySellPackResponse
import packs.response.ChartResponse
import packs.response.CryptoPackDetailResponse
import packs.response.CryptoPackResponse
import packs.response.FeeTdsResponse
import packs.response.PackFilterResponse
import packs.response.MyPackFilterResponse
import packs.response.PackHistoryResponse
import packs.response.PackOverviewResponse
import packs.response.PurchasedPackResponse
import packs.response.TransactionResponse
import packs.response.TrendingPackResponse
import result.ApiResult

/**
 * The client for each endpoint is fixed in its method; getMyPackDetail and getPackDetail return
 * the same type but use authClient and httpClient respectively.
 */
class CryptoPackApi(private val apiClient: MainApiClient) {

    /**
     * GET with packId inserted into the path; for example, packId 42 gives
     * api/v1/cryptopack/mypack/42.
     */
    suspend fun getMyPackDetail(packId: Long): ApiResult<ApiError<String>, ApiSuccess<CryptoPackDetailResponse>> =
        try {
            val response = apiClient.authClient.get {
                url("api/v1/cryptopack/mypack/$packId")
            }.test<CryptoPackDetailResponse>()
            ApiResult.ApiResultSuccess(response)
        } catch (e: ClientRequestException) {
            handleResponseException(e)
        } catch (e: ServerResponseException) {
            handleResponseException(e)
        } catch (e: Exception) {
            handleException(e)
        }

    /**
     * Same response type as getMyPackDetail, but it uses the detail path on httpClient.
     */
    suspend fun getPackDetail(packId: Long): ApiResult<ApiError<String>, ApiSuccess<CryptoPackDetailResponse>> =
        try {
            val response = apiClient.httpClient.get {
                url("api/v1/cryptopack/detail/$packId")
            }.test<CryptoPackDetailResponse>()
            ApiResult.ApiResultSuccess(response)
        } catch (e: ClientRequestException) {
            handleResponseException(e)
        } catch (e: ServerResponseException) {
            handleResponseException(e)
        } catch (e: Exception) {
            handleException(e)
        }

    suspend fun getPackHistory(
        packId: Long,
        page: Int,
        limit: Int,
    ): ApiResult<ApiError<String>, ApiSuccess<List<PackHistoryResponse>>> =
        try {
            // POST that sends the paging values in the query string, with no body; packId 7, page
            // 2 and limit 10 give myPackHistory/7?limit=10&page=2.
            val response = apiClient.authClient.post {
                url("api/v1/cryptopack/myPackHistory/$packId")
                // This second url block edits the same builder, so it adds parameters to the path
                // set just above instead of replacing it.
                url {
                    parameters.append("limit", limit.toString())
                    parameters.append("page", page.toString())
                }
            }.test<List<PackHistoryResponse>>()
            ApiResult.ApiResultSuccess(response)
        } catch (e: ClientRequestException) {
            handleResponseException(e)
        } catch (e: ServerResponseException) {
            handleResponseException(e)
        } catch (e: Exception) {
            handleException(e)
        }

    /**
     * POST with no body or parameters; the result is a single PurchasedPackResponse, not a list.
     */
    suspend fun getAllPurchasedPacks(): ApiResult<ApiError<String>, ApiSuccess<PurchasedPackResponse>> =
        try {
            val response = apiClient.authClient.post {
                url("api/v1/cryptopack/mypack")
            }.test<PurchasedPackResponse>()
            ApiResult.ApiResultSuccess(response)
        } catch (e: ClientRequestException) {
            handleResponseException(e)
        } catch (e: ServerResponseException) {
            handleResponseException(e)
        } catch (e: Exception) {
            handleException(e)
        }

    /**
     * POST with no body; data is decoded as a list of MyPackFilterResponse.
     */
    suspend fun getMyPackFilter(): ApiResult<ApiError<String>, ApiSuccess<List<MyPackFilterResponse>>> =
        try {
            val response = apiClient.authClient.post {
                url("api/v1/cryptopack/MyPackShort")
            }.test<List<MyPackFilterResponse>>()
            ApiResult.ApiResultSuccess(response)
        } catch (e: ClientRequestException) {
            handleResponseException(e)
        } catch (e: ServerResponseException) {
            handleResponseException(e)
        } catch (e: Exception) {
            handleException(e)
        }

    suspend fun getAllPacksList(coinId: String): ApiResult<ApiError<String>, ApiSuccess<List<CryptoPackResponse>>> =
        try {
            val response = apiClient.httpClient.get {
                // coinId goes straight into the path segment, then needsMobileDefaultParams is
                // applied to the same URL builder.
                url("api/v1/cryptopack/$coinId")
                url { needsMobileDefaultParams() }
            }.test<List<CryptoPackResponse>>()
            ApiResult.ApiResultSuccess(response)
        } catch (e: ClientRequestException) {
            handleResponseException(e)
        } catch (e: ServerResponseException) {
            handleResponseException(e)
        } catch (e: Exception) {
            handleException(e)
        }

    suspend fun getTrendingPacks(
        coinId: String,
        count: Long,
    ): ApiResult<ApiError<String>, ApiSuccess<List<TrendingPackResponse>>> =
        try {
            val response = apiClient.httpClient.get {
                // Both values become path segments; coinId "x" and count 5 give suggestion/x/5.
                url("api/v1/cryptopack/suggestion/$coinId/$count")
            }.test<List<TrendingPackResponse>>()
            ApiResult.ApiResultSuccess(response)
        } catch (e: ClientRequestException) {
            handleResponseException(e)
        } catch (e: ServerResponseException) {
            handleResponseException(e)
        } catch (e: Exception) {
            handleException(e)
        }

    suspend fun getChartData(
        deviceId: String,
        packId: Long,
    ): ApiResult<ApiError<String>, ApiSuccess<ChartResponse>> =
        try {
            val response = apiClient.httpClient.get {
                // packId goes into the path and deviceId into the deviceId query parameter.
                url("api/v1/cryptopack/charts/$packId")
                url { parameters.append("deviceId", deviceId) }
            }.test<ChartResponse>()
            ApiResult.ApiResultSuccess(response)
        } catch (e: ClientRequestException) {
            handleResponseException(e)
        } catch (e: ServerResponseException) {
            handleResponseException(e)
        } catch (e: Exception) {
            handleException(e)
        }

    suspend fun getTransactions(
        page: Int,
        limit: Int,
        filterData: TransactionFilterRequest,
    ): ApiResult<ApiError<String>, ApiSuccess<TransactionResponse>> =
        try {
            val response = apiClient.authClient.post {
                // The trailing slash stays, so the query follows it: page 1 and limit 20 give
                // myAllPackHistory/?limit=20&page=1.
                url("api/v1/cryptopack/myAllPackHistory/")
                url {
                    parameters.append("limit", limit.toString())
                    parameters.append("page", page.toString())
                }
                // The JSON content type is declared for the filterData body, while page and limit
                // still travel in the query string.
                contentType(ContentType.Application.Json)
                setBody(filterData)
            }.test<TransactionResponse>()
            ApiResult.ApiResultSuccess(response)
        } catch (e: ClientRequestException) {
            handleResponseException(e)
        } catch (e: ServerResponseException) {
            handleResponseException(e)
        } catch (e: Exception) {
            handleException(e)
        }

    suspend fun getPackOverviewData(
        packId: Long,
    ): ApiResult<ApiError<String>, ApiSuccess<PackOverviewResponse>> =
        try {
            val response = apiClient.authClient.post {
                // POST with only packId in the path and no body.
                url("api/v1/cryptopack/myPackOverview/$packId")
            }.test<PackOverviewResponse>()
            ApiResult.ApiResultSuccess(response)
        } catch (e: ClientRequestException) {
            handleResponseException(e)
        } catch (e: ServerResponseException) {
            handleResponseException(e)
        } catch (e: Exception) {
            handleException(e)
        }

    suspend fun getFilters(): ApiResult<ApiError<String>, ApiSuccess<PackFilterResponse>> =
        try {
            // GET with no parameters on httpClient.
            val response = apiClient.httpClient.get {
                url("api/v1/cryptopack/chartFilter")
            }.test<PackFilterResponse>()
            ApiResult.ApiResultSuccess(response)
        } catch (e: ClientRequestException) {
            handleResponseException(e)
        } catch (e: ServerResponseException) {
            handleResponseException(e)
        } catch (e: Exception) {
            handleException(e)
        }

    suspend fun getFeeTds(
        packId: Long,
        isBuy: Boolean,
        country: String,
    ): ApiResult<ApiError<String>, ApiSuccess<List<FeeTdsResponse>>> =
        try {
            val response = apiClient.authClient.get {
                // The trade direction becomes the last path segment; packId 5, isBuy false and
                // country "X" give fees/5/sell?country=X.
                val value: String = if (isBuy) "buy" else "sell"
                url("api/v1/cryptopack/fees/$packId/$value")
                url { parameters.append("country", country) }
            }.test<List<FeeTdsResponse>>()
            ApiResult.ApiResultSuccess(response)
        } catch (e: ClientRequestException) {
            handleResponseException(e)
        } catch (e: ServerResponseException) {
            handleResponseException(e)
        } catch (e: Exception) {
            handleException(e)
        }

    suspend fun getSellPackInfo(
        packId: Long,
    ): ApiResult<ApiError<String>, ApiSuccess<BuySellPackResponse>> =
        try {
            // Sell info uses authClient, while getBuyPackInfo below reads the same
            // BuySellPackResponse through httpClient.
            val response = apiClient.authClient.post {
                url("api/v1/cryptopack/sell/$packId")
            }.test<BuySellPackResponse>()
            ApiResult.ApiResultSuccess(response)
        } catch (e: ClientRequestException) {
            handleResponseException(e)
        } catch (e: ServerResponseException) {
            handleResponseException(e)
        } catch (e: Exception) {
            handleException(e)
        }

    suspend fun getBuyPackInfo(
        packId: Long,
    ): ApiResult<ApiError<String>, ApiSuccess<BuySellPackResponse>> =
        try {
            val response = apiClient.httpClient.post {
                url("api/v1/cryptopack/buy/$packId")
            }.test<BuySellPackResponse>()
            ApiResult.ApiResultSuccess(response)
        } catch (e: ClientRequestException) {
            handleResponseException(e)
        } catch (e: ServerResponseException) {
            handleResponseException(e)
        } catch (e: Exception) {
            handleException(e)
        }

    suspend fun tradeCryptoPack(
        packId: Long,
        isBuy: Boolean,
        quantity: Double,
        isAllPack: Boolean,
    ): ApiResult<ApiError<String>, ApiSuccess<String>> =
        try {
            // isBuy selects the Side value; quantity travels as InvestmentAmount and isAllPack as
            // IsFullSell, through the serial names on TradePackRequest.
            val tradeValue = if (isBuy) "buy" else "sell"
            // Platform is set to Platform.Android.title for every trade.
            val platform = Platform.Android.title
            val response =
                apiClient.authClient
                    .post {
                        url("api/v1/cryptopack/trade")
                        contentType(ContentType.Application.Json)
                        setBody(
                            TradePackRequest(
                                amount = quantity,
                                packId = packId,
                                side = tradeValue,
                                platform = platform,
                                isFullySold = isAllPack,
                            ),
                        )
                    }.test<String>()
            // The envelope's data is decoded as a String, so the success carries that string as
            // its payload.
            ApiResult.ApiResultSuccess(response)
        } catch (e: ClientRequestException) {
            handleResponseException(e)
        } catch (e: ServerResponseException) {
            handleResponseException(e)
        } catch (e: Exception) {
            handleException(e)
        }

    // Reads the response as BaseResponse<S> and maps it to ApiSuccess
    private suspend inline fun <reified S> HttpResponse.test(): ApiSuccess<S> {
        // body decodes the whole envelope with S as its type argument, which the reified parameter
        // makes available at runtime.
        val baseResponse = body<BaseResponse<S>>()
        // A missing statusCode becomes 0 and a missing message becomes an empty string, while data
        // is cast to S as received.
        return ApiSuccess(baseResponse.statusCode ?: 0, baseResponse.data as S, baseResponse.message ?: "")
    }

    // Tries to read the error body; an unreadable body is logged and left out of the error
    private suspend fun <T> handleResponseException(e: ResponseException): ApiResult<ApiError<String>, T> {
        // Reading the error body can itself fail, for example on a non-JSON page; the inner catch
        // stops that from replacing the original failure.
        val errorResponse =
            try {
                e.response.body<BaseResponse<String>?>()
            } catch (ex: Exception) {
                Logger.withTag("API Result").e(ex) { "Serialization Exception" }
                null
            }
        // The status comes from the HTTP response, not the envelope. The display message goes
        // through orDefaultErrorMessage, while the raw message falls back to an empty string. With
        // an unreadable body, data is null and the raw message is empty.
        return ApiResult.ApiResultFailure(
            ApiError(
                e,
                e.response.status.value,
                errorResponse?.message.orDefaultErrorMessage(),
                errorResponse?.data,
                errorResponse?.message ?: "",
            ),
        )
    }

    /**
     * Carries only the exception; no status, message or data is set here.
     */
    private fun <T> handleException(e: Exception): ApiResult<ApiError<String>, T> =
        ApiResult.ApiResultFailure(ApiError<String>(e))

    /*
     * Each nested class is a (URLBuilder, URLBuilder) -> Unit callback passing fixed string key/value pairs to
     * builder.parameters.append.
     */
    class CountryParam(private val country: String) : (URLBuilder, URLBuilder) -> Unit {
        override fun invoke(builder: URLBuilder, url: URLBuilder) {
            builder.parameters.append("country", country)
        }
    }

    class MobileRequestParam : (URLBuilder, URLBuilder) -> Unit {
        override fun invoke(builder: URLBuilder, url: URLBuilder) {
            // The value is the fixed string "true", so each use adds isMobReq=true.
            builder.parameters.append("isMobReq", "true")
        }
    }

    class PageLimitParams(
        private val page: Int,
        private val limit: Int
    ) : (URLBuilder, URLBuilder) -> Unit {
        override fun invoke(builder: URLBuilder, url: URLBuilder) {
            // Appends page before limit, the reverse of the inline order in getPackHistory and
            // getTransactions; page 1 and limit 20 give page=1&limit=20.
            builder.parameters.append("page", page.toString())
            builder.parameters.append("limit", limit.toString())
        }
    }

    class PageLimitQueryParams(
        private val page: Int,
        private val limit: Int
    ) : (URLBuilder, URLBuilder) -> Unit {
        /**
         * Produces the same parameters in the same order as PageLimitParams: page, then limit.
         */
        override fun invoke(builder: URLBuilder, url: URLBuilder) {
            builder.parameters.append("page", page.toString())
            builder.parameters.append("limit", limit.toString())
        }
    }
}
