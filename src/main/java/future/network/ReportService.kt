/*
 * Requests CSV reports of orders, trades, transactions and wallet balance to be sent by email, all
 * through one GET helper that wraps the outcome in a success or failure result. Each public method
 * fixes reportFormat and sendType, adds the caller's date range, and joins each filter list with
 * commas before calling executeRequest. executeRequest sends the request on the authenticated
 * client and decodes the body. It turns client errors, server errors and any other exception into
 * FutureError values, and emits a downtime event when the status is in 500..599.
 */
package future.network

import api2.FuturesApiClient
import app.core.AppConfig
import app.core.TrendingPackFlow
import app.core.UiEvent
import result.ApiResult.ApiResultFailure
import result.ApiResult.ApiResultSuccess
import co.touchlab.kermit.Logger
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import java.util.ArrayList

internal class ReportService(buildKonfig: AppConfig, private val apiClient: FuturesApiClient) {

    private val logger = Logger.withTag("ReportService")

    /**
     * Built on first use from the config with the version 2 constant. executeRequest appends the
     * endpoint with no separator, so the base itself must supply any trailing slash.
     */
    private val baseUrl by lazy { buildKonfig.futuresBaseUrl(BuildConfig.FUTURES_API_VERSION_2) }

    /**
     * Filter lists are flattened with commas, so ["A","B"] is sent as "A,B". An empty list is
     * still sent, as an empty string.
     */
    suspend fun fetchOrdersHistory(
        from: String,
        to: String,
        pair: ArrayList<String>,
        side: ArrayList<String>
    ): FutureResult<List<String>> {

        return executeRequest(
            endpoint = "reports/orders-history",
            parameters = listOf(
                "reportFormat" to "csv",
                "sendType" to "email",
                "from" to from,
                "to" to to,
                "pair" to pair.joinToString(","),
                "side" to side.joinToString(",")
            )
        )
    }

    /**
     * Takes the same inputs as fetchOrdersHistory; only the endpoint path differs.
     */
    suspend fun fetchTradesHistory(
        from: String,
        to: String,
        pair: ArrayList<String>,
        side: ArrayList<String>
    ): FutureResult<List<String>> {

        return executeRequest(
            endpoint = "reports/trades-history",
            parameters = listOf(
                "reportFormat" to "csv",
                "sendType" to "email",
                "from" to from,
                "to" to to,
                "pair" to pair.joinToString(","),
                "side" to side.joinToString(",")
            )
        )
    }

    /**
     * Like the orders and trades calls, but the second filter is sent as "type" instead of "side".
     */
    suspend fun fetchTxnHistory(
        from: String,
        to: String,
        pair: ArrayList<String>,
        type: ArrayList<String>
    ): FutureResult<List<String>> {

        return executeRequest(
            endpoint = "reports/txn-history",
            parameters = listOf(
                "reportFormat" to "csv",
                "sendType" to "email",
                "from" to from,
                "to" to to,
                "pair" to pair.joinToString(","),
                "type" to type.joinToString(",")
            )
        )
    }

    /**
     * The date and filter keys differ from the other three reports: fromDate, toDate, txnType and
     * txnStatus.
     */
    suspend fun fetchWalletBalance(
        fromDate: String,
        toDate: String,
        txnType: ArrayList<String>,
        txnStatus: ArrayList<String>
    ): FutureResult<List<String>> {

        // This endpoint is requested without the base URL prefix
        return executeRequest(
            endpoint = "reports/walletBalance",
            parameters = listOf(
                "reportFormat" to "csv",
                "sendType" to "email",
                "fromDate" to fromDate,
                "toDate" to toDate,
                "txnType" to txnType.joinToString(","),
                "txnStatus" to txnStatus.joinToString(",")
            ),
            useBaseUrl = false
        )
    }

    /**
     * Shared by all four report calls. No exception escapes it: every path returns either
     * ApiResultSuccess or ApiResultFailure.
     */
    private suspend fun executeRequest(
        endpoint: String,
        parameters: List<Pair<String, String>>,
        useBaseUrl: Boolean = true
    ): FutureResult<List<String>> {

        // Uses the authenticated client so that report requests carry the user's credentials.
        val client = apiClient.authClient
        return try {
            val response = HttpStatement(
                HttpRequestBuilder().apply {
                    // With useBaseUrl false the endpoint string is used as the whole URL, for
                    // example "reports/walletBalance".
                    url(if (useBaseUrl) "$baseUrl$endpoint" else endpoint)
                    parameters.forEach {
                        // Each pair becomes a query parameter in list order.
                        parameter(it.first, it.second)
                    }

                    method = HttpMethod.Get
                }, client
            )
                .execute()
                .body<FBaseSuccessResponse<List<String>>>()

            // A missing status code becomes 0 and a missing description becomes an empty string.
            // The data list is passed through unchanged.
            ApiResultSuccess(
                FutureSuccess(
                    statusCode = response.statusCode ?: 0,
                    description = response.description ?: "",
                    body = response.data
                )
            )

        } catch (httpClientException: ClientRequestException) {
            logger.e(httpClientException) { "ClientRequestException" }
            // If the error body cannot be decoded, the failure is logged and the response is
            // treated as null. errorMessages then falls back to an empty list and errorData to
            // null.
            val errorResponse = try {
                httpClientException.response.body<FBaseErrorResponse<Map<String, String>>?>()
            } catch (e: Exception) {
                Logger.withTag("API Result").e(e) { "Serialization Exception" }
                null
            }

            if (httpClientException.response.status.value in 500..599) {
                TrendingPackFlow.emit(UiEvent.FutureDowntime)
            }

            // For this status the server's messages are replaced by the generic one
            val errorMessages = if (httpClientException.response.status == HttpStatusCode.Unauthorized) {
                listOf("An error has occurred, please try again.")
            } else {
                errorResponse?.description ?: listOf()
            }

            // isException is false only in this branch, which separates client-side HTTP errors
            // from server errors and unexpected failures.
            ApiResultFailure(FutureError(code = httpClientException.response.status.value,
                isException = false,
                errorMessages = errorMessages,
                errorData = errorResponse?.data)
            )
        } catch (httpServerException: ServerResponseException) {
            logger.e(httpServerException) { "ServerResponseException" }
            // Uses the same decode fallback as the client branch: an undecodable body yields null.
            val errorResponse = try {
                httpServerException.response.body<FBaseErrorResponse<Map<String, String>>?>()
            } catch (e: Exception) {
                Logger.withTag("API Result").e(e) { "Serialization Exception" }
                null
            }

            if (httpServerException.response.status.value in 500..599) {
                TrendingPackFlow.emit(UiEvent.FutureDowntime)
            }

            // Server errors keep the server's messages, unlike the Unauthorized case above, but
            // are flagged with isException true.
            ApiResultFailure(
                FutureError(code = httpServerException.response.status.value,
                    isException = true,
                    errorMessages = errorResponse?.description ?: listOf(),
                    errorData = errorResponse?.data)
            )
        } catch (otherException: Exception) {
            // Reached by anything else, such as network failures or a success body that does not
            // match the expected shape. Code -1 marks that no HTTP status is available.
            logger.e(otherException) { "Unknown Exception" }

            ApiResultFailure(
                FutureError(
                    code = -1,
                    isException = true,
                    errorMessages = listOf("An error has occurred, please try again."),
                    errorData = null
                )
            )
        }
    }
}
